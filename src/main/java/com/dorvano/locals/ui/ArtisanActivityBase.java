/*
 * Generic base for ArtisanActivity that adds injection on top of ActiveOrderActivity. The
 * constructor registers a listener that injects when a context becomes available. The
 * ActivityComponentManager is created on first use and its component, cast to
 * ArtisanActivityInjector, performs the injection. The default ViewModel factory is also wrapped
 * so ViewModels can be created from the same component.
 */
package com.dorvano.locals.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.ActiveOrderActivity;

public abstract class ArtisanActivityBase<VM extends ViewModel,VB extends androidx.viewbinding.ViewBinding> extends ActiveOrderActivity<VM,VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder{
    /**
     * Lazily created by componentManager(); the volatile field with a locked second null check
     * ensures one manager per activity.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock=new Object();
    /**
     * Set before injecting, so inject() runs the injector at most once even if the listener or a
     * subclass calls it again.
     */
    private boolean injected=false;

    ArtisanActivityBase(){
        // The listener is registered in the constructor so that it is in place before the activity
        // receives a context.
        registerContextListener();
    }

    // Injects once a context becomes available.
    private void registerContextListener(){
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context){
                inject();
            }

        });
    }

    @Override
    public final Object generatedComponent(){
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Passes the superclass factory through DefaultViewModelFactories, which returns the
        // factory this activity uses.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(){
        if(componentManager==null){
            synchronized(componentLock){
                if(componentManager==null){
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(){
        // Overridable hook, called only once, by componentManager().
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject(){
        if(!injected){
            injected=true;
            ((ArtisanActivityInjector)generatedComponent()).inject(((ArtisanActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

}
