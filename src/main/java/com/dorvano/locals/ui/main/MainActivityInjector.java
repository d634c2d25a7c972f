/*
 * Component contract that injects a MainActivity instance.
 */
package com.dorvano.locals.ui.main;

public  interface MainActivityInjector{
    public abstract void inject(MainActivity activity);

}
