/*
 * Returns SelectShopViewModel's class name after Dagger's not-null check, which the literal always
 * passes.
 */
package app.selectshop;

import dagger.internal.Preconditions;

public final class SelectShopViewModelKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectShopViewModelClassName.viewModelClassName());
  }
}
