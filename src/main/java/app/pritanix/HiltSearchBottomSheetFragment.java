/*
 * Gives a bottom sheet fragment its own Hilt fragment component. onAttach builds a context wrapper
 * tied to this fragment once. getContext and the layout inflater hand out wrapped contexts, so
 * code using them reaches the component, and the ViewModel factory is Hilt's fragment factory over
 * the default one. The component manager is created lazily on first use and backs
 * generatedComponent.
 */
package app.pritanix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the alternative-search bottom sheet, written by hand like HiltProfileBottomSheetFragment.
 * The sheet has no injected fields; what it needs from Hilt is the fragment component's
 * ViewModel factory, so its own ViewModel is built with its use cases.
 */
public abstract class HiltSearchBottomSheetFragment<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheetFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Used only to build componentManager once.
     */
    private final Object componentLock = new Object();

    /**
     * Created on the first attach and kept; getContext returns it whenever the fragment has a host
     * context.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Uses super.getContext(), the unwrapped host context, so building the wrapper does not go
     * back through the overridden getContext.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach to a different activity throws IllegalStateException, since the kept
        // wrapper would still point at the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so views inflated for this sheet see the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, which is handed the
        // superclass one as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach, when the base context is null, instead of
        // creating a wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets threads skip the lock once the manager
        // exists. The second check stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
