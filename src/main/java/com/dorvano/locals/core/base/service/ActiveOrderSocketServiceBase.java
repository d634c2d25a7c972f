package com.dorvano.locals.core.base.service;

import dagger.hilt.android.internal.managers.g_2;

import app.service.BaseService;

/**
 * Injects the service's fields once, from onCreate.
 */
public abstract class ActiveOrderSocketServiceBase extends BaseService implements kg.b_2{
    private volatile g_2 componentManager;
    private final Object componentLock=new Object();
    private boolean injected=false;

    ActiveOrderSocketServiceBase(){
    }

    // Component used to inject this service.
    @Override
    public final Object d(){
        return componentManager().d();
    }

    /**
     * Created lazily with double-checked locking; the volatile field lets other threads see the
     * manager only once it is fully built.
     */
    public final g_2 componentManager(){
        if(componentManager==null){
            synchronized(componentLock){
                if(componentManager==null){
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager(){
        return new g_2(this);
    }

    protected void inject(){
        // The flag turns repeated calls into no-ops.
        if(!injected){
            injected=true;
            ((ActiveOrderSocketServiceInjector)d()).inject(((ActiveOrderSocketService)kg.d_2.a(this)));
        }
    }

    @Override
    public void onCreate(){
        // Runs before super.onCreate(), so fields are already set when the superclass's onCreate
        // runs.
        inject();
        super.onCreate();
    }

}
