/*
 * Exposes one static factory that asks AppModule for a DeeplinkHandler and rejects a null result
 * through checkNotNullFromProvides before handing it out.
 */
package app.di;

import app.token.AuthStorage;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import deeplink.DeeplinkHandler;
import dagger.internal.Preconditions;

public final class AnalyticsBoundProvider {
  public static DeeplinkHandler provideAnalyticsRepository(AuthStorage authStorage, AnalyticsHelper analyticsHelper) {
    // Returns the DeeplinkHandler built by AppModule from both arguments.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsRepository(authStorage, analyticsHelper));
  }
}
