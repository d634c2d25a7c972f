/*
 * Component contract that injects an ArtisanActivity instance.
 */
package com.dorvano.locals.ui;

public  interface ArtisanActivityInjector{
    public abstract void inject(ArtisanActivity activity);

}
