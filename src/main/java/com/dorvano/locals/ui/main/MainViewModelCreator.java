/*
 * Builds a MainViewModel directly from the ResourceProvider passed in, adding no other logic.
 */
package com.dorvano.locals.ui.main;

import app.resource.ResourceProvider;

public final class MainViewModelCreator{
    public static MainViewModel create(ResourceProvider resourceProvider){
        return new MainViewModel(resourceProvider);
    }

}
