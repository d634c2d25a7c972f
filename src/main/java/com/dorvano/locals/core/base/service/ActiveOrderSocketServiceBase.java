/*
 * Base class for ActiveOrderSocketService that builds a ServiceComponentManager on first use and
 * injects the service through the component's ActiveOrderSocketServiceInjector in onCreate, before
 * the superclass's onCreate runs.
 */
package com.dorvano.locals.core.base.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.service.BaseService;

public abstract class ActiveOrderSocketServiceBase extends BaseService implements dagger.hilt.internal.GeneratedComponentManagerHolder{
    /**
     * Built lazily by componentManager(); being volatile, together with the second null check
     * under the lock, means racing threads end up with one instance.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock=new Object();
    /**
     * Set before injecting, so a later call to inject() does nothing.
     */
    private boolean injected=false;

    ActiveOrderSocketServiceBase(){
    }

    // Component used to inject this service.
    @Override
    public final Object generatedComponent(){
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager(){
        if(componentManager==null){
            synchronized(componentLock){
                if(componentManager==null){
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it is only called once, from
     * componentManager().
     */
    protected ServiceComponentManager createComponentManager(){
        return new ServiceComponentManager(this);
    }

    protected void inject(){
        if(!injected){
            injected=true;
            ((ActiveOrderSocketServiceInjector)generatedComponent()).inject(((ActiveOrderSocketService)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onCreate(){
        // Injection comes first so the injected fields are already set when the superclass's
        // onCreate runs.
        inject();
        super.onCreate();
    }

}
