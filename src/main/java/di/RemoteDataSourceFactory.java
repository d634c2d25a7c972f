/*
 * Combines ArtisanApi and ProductApi into the app.api.service.ArtisanApi remote source via
 * ArtisanDataModule, throwing if the result is null.
 */
package di;

import app.api.ArtisanApi;
import app.api.ProductApi;
import dagger.internal.Preconditions;

public final class RemoteDataSourceFactory {
  public static app.api.service.ArtisanApi provideRemoteDataSource(ArtisanApi artisanApi, ProductApi productApi) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideRemoteDataSource(artisanApi, productApi));
  }
}
