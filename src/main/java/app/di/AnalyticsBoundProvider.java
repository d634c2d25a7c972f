package app.di;

import app.token.AuthStorage;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import deeplink.DeeplinkHandler;
import lg.d_2;
import yh.a_2;

public final class AnalyticsBoundProvider implements a_2 {
  public static DeeplinkHandler provideAnalyticsRepository(AuthStorage authStorage, AnalyticsHelper analyticsHelper) {
    // Returns the DeeplinkHandler built by AppModule.module from both arguments, through d_2.d.
    return d_2.d(AppModule.module.provideAnalyticsRepository(authStorage, analyticsHelper));
  }
}
