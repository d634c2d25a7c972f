/*
 * Adds Hilt field injection to a BaseFragment. On attach, it wraps the host context, lazily builds
 * a single FragmentComponentManager, and asks that manager's component, cast to
 * MapFragmentComponent, to inject this instance as a MapFragment. The wrapped context is what
 * getContext returns and what layout inflaters are built from, so views inflated for this fragment
 * see the fragment's component. ViewModel creation goes through Hilt's fragment factory, with the
 * superclass factory passed as the delegate. A flag makes injection run at most once per instance.
 */
package app.map.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.core.base.ui.BaseFragment;
import com.dorvano.locals.ui.fragment.MapFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<VM extends ViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach or getContext call and then reused. onAttach(Activity) compares it
     * with the new activity to catch a re-attach to a different host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Needed because the two onAttach overloads can both run for one attach, and each calls
     * inject.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method, so
            // calling it here would recurse without end.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Wrapping the inflater's context means views inflated through it get a context that
        // carries this fragment's component.
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a new component manager to use to create a component.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this to supply a different manager; it is called once, under the
        // lock.
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext so the check sees the wrapper from any earlier attach, not
        // one built for this attach.
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment was attached before and its old wrapper belongs to another
        // activity, as happens when a retained fragment moves to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        // Runs after super.onAttach, so the fragment already has a host when the component manager
        // looks it up.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Performs the field injection of this fragment.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested or repeated call skips the injection.
            injected = true;
            ((MapFragmentComponent) generatedComponent()).injectFragment((MapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before any attach and after detach.
        if (super.getContext() == null) {
            // Returning null here keeps callers able to tell that the fragment is not attached.
            return null;
        }
        // Builds the wrapper on the first call after attach; later calls reuse it.
        initializeContext();
        return contextWrapper;
    }
}
