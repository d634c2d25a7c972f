package app.selectshop;

import lg.d_2;

public final class SelectShopViewModelKey implements yh.a_2 {
  public static String provide() {
    // The key is derived from the class name above, so renaming the class changes the key.
    return d_2.d(SelectShopViewModelClassName.viewModelClassName());
  }
}
