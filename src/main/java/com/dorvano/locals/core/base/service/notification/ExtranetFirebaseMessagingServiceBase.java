/*
 * Base class for ExtranetFirebaseMessagingService that lazily creates a ServiceComponentManager
 * and uses its component, cast to ExtranetFirebaseMessagingServiceInjector, to inject the service.
 * onCreate injects before calling the FirebaseMessagingService superclass, and a flag limits
 * injection to one time.
 */
package com.dorvano.locals.core.base.service.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class ExtranetFirebaseMessagingServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder{
    /**
     * Created on first call to componentManager(); volatile plus the locked second null check give
     * every thread the same instance.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock=new Object();
    /**
     * Flipped before injecting, so repeated inject() calls are ignored.
     */
    private boolean injected=false;

    ExtranetFirebaseMessagingServiceBase(){
    }

    // Component used to inject this service.
    @Override
    public final Object generatedComponent(){
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(){
        // Injects before super.onCreate so that dependencies exist before the messaging service
        // base class starts its own setup.
        inject();
        super.onCreate();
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
     * Overridable hook, called only once, by componentManager().
     */
    protected ServiceComponentManager createComponentManager(){
        return new ServiceComponentManager(this);
    }

    protected void inject(){
        if(!injected){
            injected=true;
            ((ExtranetFirebaseMessagingServiceInjector)generatedComponent()).inject(((ExtranetFirebaseMessagingService)UnsafeCasts.unsafeCast(this)));
        }
    }

}
