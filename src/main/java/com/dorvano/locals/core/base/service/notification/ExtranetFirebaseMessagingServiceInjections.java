/*
 * Static setters that each assign one dependency directly to a field of
 * ExtranetFirebaseMessagingService.
 */
package com.dorvano.locals.core.base.service.notification;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import notification.NotificationHelper;

import app.token.AuthStorage;

public final class ExtranetFirebaseMessagingServiceInjections{
    public static void injectAnalytics(ExtranetFirebaseMessagingService firebaseFirebaseMessagingService,AnalyticsHelper analyticsHelper){
        firebaseFirebaseMessagingService.analyticsHelper=analyticsHelper;
    }

    /**
     * The AuthStorage is stored in the field baseLocalDataSource.
     */
    public static void injectSharedPreferences(ExtranetFirebaseMessagingService firebaseFirebaseMessagingService,AuthStorage authStorage){
        firebaseFirebaseMessagingService.baseLocalDataSource=authStorage;
    }

    /**
     * The NotificationHelper is stored in the field notificationHelper, although the method is
     * named for a notification manager.
     */
    public static void injectNotificationManager(ExtranetFirebaseMessagingService firebaseFirebaseMessagingService,NotificationHelper notificationHelper){
        firebaseFirebaseMessagingService.notificationHelper=notificationHelper;
    }

}
