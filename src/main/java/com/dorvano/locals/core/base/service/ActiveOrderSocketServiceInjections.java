/*
 * Static setters that each write one dependency straight into a field of ActiveOrderSocketService,
 * which must be reachable from this package.
 */
package com.dorvano.locals.core.base.service;

import notification.NotificationHelper;
import app.socket.SocketManager;
import config.AppConfigHolder;
import listener.ActionListener;

public final class ActiveOrderSocketServiceInjections{
    public static void injectAppConfigHolder(ActiveOrderSocketService service,AppConfigHolder appConfigHolder){
        service.mAppConfigHolder=appConfigHolder;
    }

    public static void injectNotificationHelper(ActiveOrderSocketService service,NotificationHelper notificationHelper){
        service.mNotificationHelper=notificationHelper;
    }

    public static void injectSocket(ActiveOrderSocketService service,SocketManager socketManager){
        service.mSocketManager=socketManager;
    }

    public static void injectActionListener(ActiveOrderSocketService service,ActionListener actionListener){
        // The ActionListener is stored in the field mTokenRepository.
        service.mTokenRepository=actionListener;
    }

}
