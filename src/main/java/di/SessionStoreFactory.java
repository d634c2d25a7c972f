/*
 * Supplies SessionStore from ArtisanDataModule's provideFirebaseDataSource using the config
 * holder, and throws on a null result.
 */
package di;

import app.api.service.SessionStore;
import config.AppConfigHolder;
import dagger.internal.Preconditions;

public final class SessionStoreFactory {
  public static SessionStore provideSessionStore(AppConfigHolder appConfigHolder) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideFirebaseDataSource(appConfigHolder));
  }
}
