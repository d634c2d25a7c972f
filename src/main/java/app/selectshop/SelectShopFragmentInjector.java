/*
 * Declares the one call through which the generated component injects a SelectShopFragment.
 */
package app.selectshop;

import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment;

public interface SelectShopFragmentInjector {
  void injectFragment(SelectShopFragment fragment);
}
