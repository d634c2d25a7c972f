/*
 * Base fragment that supplies OrderCancelFragment with its Hilt component and field injection. On
 * attach, it wraps the host context once and then injects once by casting the generated component
 * to CancelFragmentInjector. getContext and the layout inflater both go through that wrapped
 * context, so view and dependency lookups reach the fragment's component. The component manager is
 * created lazily with double-checked locking, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package app.cancel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvano.locals.core.base.ui.BaseFragment;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltCancelFragment<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VM, VB>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Marked volatile so the unlocked first read in getComponentManager sees a fully built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Guards against a second injection, since both onAttach overloads call injectIfNeeded during
   * one attach.
   */
  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated by this fragment resolve dependencies
    // through the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under a lock. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment that was already attached must come back to the same activity.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureComponentContext();
    injectIfNeeded();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once and kept, so later attaches reuse it; the check in
      // onAttach(Activity) compares its activity against the new host.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting and is never reset, so a later re-attach keeps the fields
      // from the first injection.
      injected = true;
      ((CancelFragmentInjector) generatedComponent()).injectFragment((OrderCancelFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * This returns null whenever there is no host context, before attach or after detach.
   */
  @Override
  public Context getContext() {
    // Checking the host context first keeps the wrapper from being built around a null base
    // context.
    if (super.getContext() == null) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }
}
