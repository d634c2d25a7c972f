/*
 * Supplies the app config holder from ApiServiceModule's default config, throwing if that returns
 * null.
 */
package di;

import config.AppConfigHolder;
import dagger.internal.Preconditions;

public final class AppConfigHolderFactory {
  public static AppConfigHolder provideAppConfigHolder() {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideDefaultConfig());
  }
}
