package com.dorvano.locals.ui.landing;

import android.content.Context;

import androidx.lifecycle.n0_2;

/**
 * Injects the activity's fields once, triggered by the context listener registered at
 * construction.
 */
public abstract class LandingPageActivityBase extends androidx.appcompat.app.c_2 implements kg.b_2{
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock=new Object();
    private boolean injected=false;

    LandingPageActivityBase(){
        // Registered in the constructor so the listener is in place before any context is
        // attached.
        registerContextListener();
    }

    // Injects once a context becomes available.
    private void registerContextListener(){
        w(new a.b_2(){
            @Override
            public void a(Context context){
                inject();
            }

        });
    }

    /**
     * Created lazily with double-checked locking; the volatile field publishes the manager only
     * once it is fully built.
     */
    public final dagger.hilt.android.internal.managers.a_2 componentManager(){
        if(componentManager==null){
            synchronized(componentLock){
                if(componentManager==null){
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager(){
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject(){
        // The flag keeps a repeated callback from injecting twice.
        if(!injected){
            injected=true;
            ((LandingPageActivityInjector)d()).inject(((LandingPageActivity)kg.d_2.a(this)));
        }
    }

    @Override
    public final Object d(){
        return componentManager().d();
    }

    @Override
    public n0_2.b_2 i(){
        return ig.a_2.a(this,super.i());
    }

}
