package com.dorvano.locals.ui.main;

public final class MainViewModelKeyProvider implements yh.a_2{
    /**
     * The key is derived from MainViewModelClassNames, so the two change together.
     */
    public static String getKey(){
        return lg.d_2.d(MainViewModelClassNames.getClassName());
    }

}
