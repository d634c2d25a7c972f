/*
 * Hilt base for the order detail fragment. On attach it wraps the base context in a component
 * context wrapper and injects the fragment once through a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so views and lookups resolve
 * through the component. The default view model factory is routed through Hilt's fragment factory.
 * Both onAttach overloads share the same wrapper and the same injected flag, so whichever one the
 * framework calls first does the work.
 */
package app.ui.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.core.base.ui.BaseFragment;
import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link OrderDetailFragment}: wraps the fragment's context and injects
 * the fragment once when it is attached.
 */
public abstract class HiltBaseFragment<VM extends ViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * This field is volatile so that the unlocked first check in getComponentManager only ever sees
   * a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * The injected flag guards injection, because both onAttach overloads call injectIfNeeded.
   */
  private boolean injected = false;
  /**
   * The wrapper is created on first attach and then reused for the life of the fragment instance.
   */
  private ContextWrapper componentContext;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void attachComponentContext() {
    // A wrapper that already exists is kept even if the base context has changed;
    // onAttach(Activity) checks that the activity still matches it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // This is double-checked locking: the outer check skips the lock once the manager is set, and
    // the inner check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different manager; it is called at most once, under
   * the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // With no base context, before attach or after detach, this returns null.
    if (super.getContext() == null) {
      return null;
    }
    attachComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment that is reattached to a different activity fails here instead of keeping a
    // wrapper tied to the old activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    attachComponentContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so any later attach skips injection.
      injected = true;
      ((OrderDetailInjector) generatedComponent()).inject((OrderDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
