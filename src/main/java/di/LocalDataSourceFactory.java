/*
 * Builds LocalDataSource over the preference store via ArtisanDataModule, throwing a
 * NullPointerException when the module returns null.
 */
package di;

import app.prefs.PreferenceStore;
import dagger.internal.Preconditions;
import local.LocalDataSource;

public final class LocalDataSourceFactory {
  public static LocalDataSource provideLocalDataSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideLocalDataSource(preferenceStore));
  }
}
