/*
 * Static provider that delegates to EvveVikModule's createDataSource and throws a
 * NullPointerException if it returns null.
 */
package app.evvevik;

import app.prefs.PreferenceStore;
import dagger.internal.Preconditions;
import preferences.EvveVikDataSource;

public final class DevOptionsDataSourceFactory {
  public static EvveVikDataSource provideDevOptionsDataSource(EvveVikModule module, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(module.createDataSource(preferenceStore));
  }
}
