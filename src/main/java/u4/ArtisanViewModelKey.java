/*
 * Returns ArtisanViewModel's fully qualified class name as a non-null key.
 */
package u4;

import dagger.internal.Preconditions;

public final class ArtisanViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ArtisanViewModel");
  }
}
