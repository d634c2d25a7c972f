/*
 * Returns MainViewModel's class name as its key, checked for null through Preconditions before
 * being returned.
 */
package com.dorvano.locals.ui.main;

public final class MainViewModelKeyProvider{
    public static String getKey(){
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelClassNames.getClassName());
    }

}
