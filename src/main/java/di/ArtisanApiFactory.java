/*
 * Builds ArtisanApi through ApiServiceModule's provideArtisanApiService from the application, auth
 * storage and config holder, and rejects a null result with a NullPointerException.
 */
package di;

import android.app.Application;
import app.api.ArtisanApi;
import app.token.AuthStorage;
import config.AppConfigHolder;
import dagger.internal.Preconditions;

public final class ArtisanApiFactory {
  public static ArtisanApi provideArtisanApi(Application application, AuthStorage authStorage, AppConfigHolder appConfigHolder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideArtisanApiService(application, authStorage, appConfigHolder));
  }
}
