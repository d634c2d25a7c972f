/*
 * Supplies OrderDetailViewModel's fully qualified class name as a view model key, throwing if that
 * name is null.
 */
package app.ui.orderdetail;

import dagger.internal.Preconditions;

public final class OrderDetailViewModelKeys {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(OrderDetailViewModelName.getViewModelClassName());
  }
}
