package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvano.locals.core.base.ui.BaseFragment;
import com.dorvano.locals.core.base.webview.WebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that sets up the Hilt component context and injects {@link WebViewFragment}.
 */
public abstract class HiltWebViewFragment<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** Guards the lazy creation of the component manager. */
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Volatile is needed by the double-checked locking below, so other threads never see a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * This flag is set before injecting, so a second attach call never injects the fragment twice.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is built once, and later calls keep the first one.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater context is wrapped so that views inflated here resolve through this
        // fragment's component.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition holds on the first call, when there is no wrapper yet, or when the
        // activity matches the one behind the existing wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper must exist before injection, because injection reaches the component.
        ensureComponentContext();
        injectFragment();

    }

    /** Override this method to change the type of {@link FragmentComponentManager} created. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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
            // WebViewFragmentInjector.
            WebViewFragmentInjector injector = (WebViewFragmentInjector) generatedComponent();
            WebViewFragment fragment = (WebViewFragment) UnsafeCasts.unsafeCast(this);
            injector.injectWebViewFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // This returns null whenever the superclass context is null, so a detached fragment never
        // hands out the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
