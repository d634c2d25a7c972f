/*
 * Static setter for MainActivity; despite its name, injectFactory stores a NotificationHelper in
 * notificationHelper.
 */
package com.dorvano.locals.ui.main;

import notification.NotificationHelper;

public final class MainActivityInjections{
    public static void injectFactory(MainActivity mainActivity,NotificationHelper notificationHelper){
        mainActivity.notificationHelper=notificationHelper;
    }

}
