/*
 * Gives a fragment Hilt injection: on attach it wraps the host context, then injects itself once
 * through the component of a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach this
 * fragment's component. The wrapper is built on first need and reused, and the injected flag stops
 * a second injection. ViewModels come from Hilt's fragment factory laid over the base factory.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.core.base.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt's fragment base, written by hand for the @AndroidEntryPoint fragments that have no base of
 * their own: inject() hands the fragment to the component, which calls the inject method for its class.
 */
public abstract class HiltFragment<VM extends ViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    if (this.contextWrapper == null) {
      // This reads super.getContext() because this class's getContext calls ensureContext, so
      // calling it here would recurse.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // With double-checked locking, the volatile field lets the unlocked read skip the lock once
    // set, and the second check stops two threads each building a manager.
    if (this.componentManagerCache == null)
      synchronized (this.componentLock) {
        if (this.componentManagerCache == null)
          this.componentManagerCache = createComponentManager();
      }
    return this.componentManagerCache;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, because a wrapper
    // around another activity fails this check.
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
    // The flag is set before injecting, so if both onAttach overloads run, the fragment is still
    // injected once.
    if (!this.injected) {
      this.injected = true;
      ((Injector) generatedComponent()).injectHiltFragment(this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever nothing is attached, before attach or after detach.
    if (super.getContext() == null)
      return null;
    ensureContext();
    return this.contextWrapper;
  }

  /** Implemented by the fragment component (FragmentComponentBase). */
  public interface Injector {
    void injectHiltFragment(HiltFragment<?, ?> fragment);
  }
}
