/*
 * Supplies MainViewModel's fully qualified class name, which MainViewModelKeyProvider returns as
 * its key.
 */
package com.dorvano.locals.ui.main;

public final class MainViewModelClassNames{
    public static String getClassName(){
        return "com.dorvano.locals.ui.main.MainViewModel";
    }

}
