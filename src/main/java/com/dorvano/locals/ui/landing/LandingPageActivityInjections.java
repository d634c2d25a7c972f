/*
 * Static setters that assign injected dependencies directly to fields of LandingPageActivity.
 */
package com.dorvano.locals.ui.landing;

import deeplink.DeeplinkHandler;

import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks;

public final class LandingPageActivityInjections{
    public static void injectCallbacks(LandingPageActivity landingPageActivity,CustomActivityLifecycleCallbacks customActivityLifecycleCallbacks){
        landingPageActivity.customActivityLifecycleCallbacks=customActivityLifecycleCallbacks;
    }

    /**
     * Despite the method name, this stores a DeeplinkHandler in the field deeplinkHelper.
     */
    public static void injectFactory(LandingPageActivity landingPageActivity,DeeplinkHandler deeplinkHandler){
        landingPageActivity.deeplinkHelper=deeplinkHandler;
    }

}
