/*
 * Builds ShopProfile from the local data source through ArtisanDataModule; a null from the module
 * ends in a NullPointerException.
 */
package di;

import app.remote.ShopProfile;
import dagger.internal.Preconditions;
import local.LocalDataSource;

public final class ShopProfileFactory {
  public static ShopProfile provideShopProfile(LocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideShopProfile(localDataSource));
  }
}
