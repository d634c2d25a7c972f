/*
 * Static provider that asks EvveVikModule's createRepository for the coordinator and throws a
 * NullPointerException if the module returns null.
 */
package app.evvevik;

import app.devoptions.DevOptionsCoordinator;
import config.AppConfigHolder;
import dagger.internal.Preconditions;
import preferences.EvveVikDataSource;

public final class DevOptionsCoordinatorFactory {
  public static DevOptionsCoordinator provideDevOptionsCoordinator(EvveVikModule module, EvveVikDataSource dataSource, AppConfigHolder appConfigHolder) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(dataSource, appConfigHolder));
  }
}
