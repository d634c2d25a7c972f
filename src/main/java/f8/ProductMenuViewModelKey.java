/*
 * Returns the ProductMenuViewModel class name as a string key, checked as non-null.
 */
package f8;

import dagger.internal.Preconditions;

public final class ProductMenuViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.menu.ProductMenuViewModel");
  }
}
