/*
 * Static factory that obtains a NotificationHelper from AppModule for the application and an
 * AnalyticsHelper, throwing through checkNotNullFromProvides when the module yields null.
 */
package app.di;

import android.app.Application;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import notification.NotificationHelper;
import dagger.internal.Preconditions;

public final class AppAnalyticsProvider {
  public static NotificationHelper provideTrackingService(Application application, AnalyticsHelper analyticsHelper) {
    // Returns the NotificationHelper built by AppModule from both arguments.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrackingService(application, analyticsHelper));
  }
}
