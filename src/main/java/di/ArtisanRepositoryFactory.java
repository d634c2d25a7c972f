/*
 * Takes the local source, the app.api.service.ArtisanApi remote source and the session store, and
 * returns ArtisanDataModule's app.remote.ArtisanApi, failing if the module returns null.
 */
package di;

import app.api.service.ArtisanApi;
import app.api.service.SessionStore;
import dagger.internal.Preconditions;
import local.LocalDataSource;

public final class ArtisanRepositoryFactory {
  public static app.remote.ArtisanApi provideArtisanRepository(LocalDataSource localDataSource, ArtisanApi remoteDataSource, SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideArtisanRepository(localDataSource, remoteDataSource, sessionStore));
  }
}
