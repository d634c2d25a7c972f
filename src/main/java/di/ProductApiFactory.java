/*
 * Supplies ProductApi from ApiServiceModule's provideLocalsApiService, given the application, auth
 * storage and config holder. A null from the module throws a NullPointerException.
 */
package di;

import android.app.Application;
import app.api.ProductApi;
import app.token.AuthStorage;
import config.AppConfigHolder;
import dagger.internal.Preconditions;

public final class ProductApiFactory {
  public static ProductApi provideProductApi(Application application, AuthStorage authStorage, AppConfigHolder appConfigHolder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideLocalsApiService(application, authStorage, appConfigHolder));
  }
}
