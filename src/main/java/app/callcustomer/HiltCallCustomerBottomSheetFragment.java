/*
 * Gives the fragment Hilt's component-aware context and injects it once, on its first onAttach. It
 * does this by casting the generated component to FragmentComponentBase and calling its inject
 * overload for CallCustomerServiceBottomSheetFragment, so injection assumes this instance is one.
 * componentContext and componentManager are each created on first need and then reused. getContext
 * and onAttach share the same wrapper, so whichever runs first creates it.
 */
package app.callcustomer;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceBottomSheetFragment;

import app.base.BaseBottomSheetFragment;
import app.di2.FragmentComponentBase;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link CallCustomerServiceBottomSheetFragment} (in the style of HiltProfileBottomSheetFragment):
 * the fragment component's context, its injection, and the Hilt ViewModel factory its ViewModel needs.
 */
public abstract class HiltCallCustomerBottomSheetFragment<VM extends ViewModel, VB extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheetFragment<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before the inject call and never cleared, so a later attach does not inject again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).inject(
                    (CallCustomerServiceBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here get a context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip synchronization
        // once the manager exists.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host context, before attach or after detach.
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }
}
