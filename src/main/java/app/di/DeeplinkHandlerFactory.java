package app.di;

import app.token.AuthStorage;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import dagger.internal.Preconditions;
import deeplink.DeeplinkHandler;

public final class DeeplinkHandlerFactory {
  public static DeeplinkHandler provideDeeplinkHandler(AuthStorage authStorage, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(new DeeplinkHandler(authStorage, analyticsHelper));
  }
}
