package com.dorvano.locals.ui.main;

import android.content.Context;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.n0_2;

import com.dorvano.locals.core.base.ui.BaseActivity;

/**
 * Injects the activity's fields once, triggered by the context listener registered at
 * construction.
 */
public abstract class MainActivityBase<VM extends l0_2,VB extends s0.a_2> extends BaseActivity<VM,VB> implements kg.b_2{
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock=new Object();
    private boolean injected=false;

    MainActivityBase(){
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

    @Override
    public final Object d(){
        return componentManager().d();
    }

    @Override
    public n0_2.b_2 i(){
        return ig.a_2.a(this,super.i());
    }

    /**
     * Created lazily with double-checked locking; the volatile field lets other threads see the
     * manager only once it is fully built.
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
            ((MainActivityInjector)d()).inject(((MainActivity)kg.d_2.a(this)));
        }
    }

}
