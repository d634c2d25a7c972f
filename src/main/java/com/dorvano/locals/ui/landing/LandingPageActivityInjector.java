/*
 * Component contract that injects a LandingPageActivity instance.
 */
package com.dorvano.locals.ui.landing;

public  interface LandingPageActivityInjector{
    public abstract void inject(LandingPageActivity activity);

}
