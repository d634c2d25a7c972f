package app.di;

import android.app.Application;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import notification.NotificationHelper;
import lg.d_2;
import yh.a_2;

public final class AppAnalyticsProvider implements a_2 {
  public static NotificationHelper provideTrackingService(Application application, AnalyticsHelper analyticsHelper) {
    // Returns the NotificationHelper built by AppModule.module from both arguments, through d_2.d.
    return d_2.d(AppModule.module.provideTrackingService(application, analyticsHelper));
  }
}
