package com.dorvano.locals.core.base.service.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.g_2;

import kg.d_2;

/**
 * Injects the messaging service's fields once, from onCreate.
 */
public abstract class ExtranetFirebaseMessagingServiceBase extends FirebaseMessagingService implements kg.b_2{
    private volatile g_2 componentManager;
    private final Object componentLock=new Object();
    private boolean injected=false;

    ExtranetFirebaseMessagingServiceBase(){
    }

    // Component used to inject this service.
    @Override
    public final Object d(){
        return componentManager().d();
    }

    @Override
    public void onCreate(){
        // Runs before super.onCreate(), so fields are already set when FirebaseMessagingService's
        // onCreate runs.
        inject();
        super.onCreate();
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
            ((ExtranetFirebaseMessagingServiceInjector)d()).inject(((ExtranetFirebaseMessagingService)d_2.a(this)));
        }
    }

}
