package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseBottomSheetFragment;

/**
 * Base bottom sheet that sets up the Hilt component context and injects
 * {@link ProfileBottomSheetFragment}.
 */
public abstract class HiltProfileBottomSheetFragment<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheetFragment<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** Guards the lazy creation of the component manager. */
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Volatile is needed by the double-checked locking in getComponentManager, so no thread sees a
     * partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * This flag is set before injecting, so repeated attach calls inject only once.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is created once and is kept even if super.getContext() later changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Attaches to the given context and injects this fragment. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    /** Constructs the underlying component and handles the injection for this fragment. */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // This throws ClassCastException if the component does not implement
            // ProfileBottomSheetInjector.
            ProfileBottomSheetInjector injector = (ProfileBottomSheetInjector) generatedComponent();
            ProfileBottomSheetFragment fragment = (ProfileBottomSheetFragment) UnsafeCasts.unsafeCast(this);
            // Only a ProfileBottomSheetFragment can be injected, so the cast fails for any other
            // subclass.
            injector.injectProfileBottomSheetFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater context is wrapped so inflated views resolve through this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition is true on the first call, when there is no wrapper yet, or when the
        // activity matches the one the existing wrapper was built from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper must exist before injection runs.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // This returns null whenever the superclass context is null; otherwise the wrapper is
        // returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /** Returns the {@link FragmentComponentManager} managing this fragment's component. */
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

    /** Override this method to change the type of {@link FragmentComponentManager} created. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

}
