package app.di;

import android.content.Context;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import dagger.internal.Preconditions;
import notification.NotificationHelper;

public final class NotificationHelperFactory {
  public static NotificationHelper provideNotificationHelper(Context context, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(new NotificationHelper(context, analyticsHelper));
  }
}
