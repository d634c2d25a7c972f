package com.dorvano.locals.core.base.service;

import f6.NotificationHelper;
import app.socket.SocketManager;
import r5.AppConfigHolder;
import listener.ActionListener;

/**
 * Assigns fields directly, so each target field on ActiveOrderSocketService must stay non-private
 * within this package.
 */
public final class ActiveOrderSocketServiceInjections{
    public static void injectAppConfigHolder(ActiveOrderSocketService service,AppConfigHolder appConfigHolder){
        service.appConfigHolder=appConfigHolder;
    }

    public static void injectNotificationHelper(ActiveOrderSocketService service,NotificationHelper notificationHelper){
        service.notificationHelper=notificationHelper;
    }

    public static void injectSocketManager(ActiveOrderSocketService service,SocketManager socketManager){
        service.socketManager=socketManager;
    }

    public static void injectTokenRepository(ActiveOrderSocketService service,ActionListener actionListener){
        service.tokenRepository=actionListener;
    }

}
