/*
 * Returns SelectShopViewModel's fully qualified class name as a fixed string.
 */
package app.selectshop;

public final class SelectShopViewModelClassName {
  public static String viewModelClassName() {
    return "com.dorvano.locals.ui.fragment.selectShop.SelectShopViewModel";
  }
}
