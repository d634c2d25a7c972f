/*
 * Returns a fixed, fully qualified view model class name as a key, passed through Dagger's
 * non-null check for provided values.
 */
package app.orderlist.navigation;

import dagger.internal.Preconditions;

public final class OrderlistViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.orderlist.OrderlistViewModel");
  }
}
