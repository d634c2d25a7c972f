/*
 * Base class for SelectShopFragment that ties Hilt injection to the fragment lifecycle. On attach
 * it builds, once, a ContextWrapper around the host context and then injects the fragment through
 * the component that FragmentComponentManager creates lazily. inject() casts this to
 * SelectShopFragment, so a subclass of any other type fails with ClassCastException when attached.
 * getContext() and the inflater hand out the wrapped context, and view models come from Hilt's
 * fragment factory layered over the default one.
 */
package app.selectshop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.core.base.ui.BaseFragment;
import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VM extends ViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * The first read in componentManager() happens without the lock; volatile makes that read see a
   * completely constructed manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(); this flag lets only the first call reach the component.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (this.contextWrapper == null) {
      // super.getContext() is required here, because the overridden getContext() calls back into
      // ensureContext().
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context gives views inflated for this fragment the component-aware
    // context instead of the plain host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManagerCache == null)
      synchronized (this.componentLock) {
        // Second check under the lock, so two threads that both saw null still create only one
        // manager.
        if (this.componentManagerCache == null)
          this.componentManagerCache = createComponentManager();
      }
    return this.componentManagerCache;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The check only applies to a re-attach after the wrapper exists: the wrapper's activity must
    // be the same instance as the new one, or checkState throws IllegalStateException.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  protected void inject() {
    if (!this.injected) {
      // Marked before the call, so an exception during injection is not retried on the next
      // attach.
      this.injected = true;
      ((SelectShopFragmentInjector)generatedComponent()).injectFragment((SelectShopFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever super is null, before the first attach or after detach.
    if (super.getContext() == null)
      return null;
    // The wrapper built on first use is reused afterwards, even though a later attach might supply
    // a different host context.
    ensureContext();
    return this.contextWrapper;
  }
}
