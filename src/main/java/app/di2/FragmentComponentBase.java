/*
 * The concrete component implements the abstract inject overloads, and this class adapts each
 * fragment base's injector interface into them. Most interfaces get a one-line override that
 * forwards to the overload picked by the parameter's static type. HiltFragment's single
 * injectHiltFragment entry instead dispatches on the runtime class. getHiltInternalFactoryFactory
 * likewise forwards to getViewModelFactories. A new fragment needs an inject overload here plus a
 * route to it, either an interface override or an injectHiltFragment branch.
 */
package app.di2;

import app.cancel.CancelFragmentInjector;
import app.dorsatix.DorsaTixFragmentInjector;
import app.map.args.MapFragmentComponent;
import app.pritanix.EditOrderProductFragmentInjector;
import app.profile.ProfileBottomSheetInjector;
import app.selectshop.SelectShopFragmentInjector;
import app.ui.orderdetail.OrderDetailInjector;
import app.webview.WebViewFragmentInjector;

import com.dorvano.locals.core.base.webview.WebViewFragment;
import com.dorvano.locals.ui.detail.DorsaTixFragment;
import com.dorvano.locals.ui.fragment.MapFragment;
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceBottomSheetFragment;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelFragment;
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductFragment;
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassFragment;
import com.dorvano.locals.ui.fragment.login.LoginFragment;
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment;
import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetFragment;
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixFragment;
import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment;
import com.dorvano.locals.ui.menu.ProductMenuFragment;
import com.dorvano.locals.ui.splash.SplashFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's fragment component, written by hand: one inject method per fragment, reached through the
 * injector interface each fragment's Hilt base casts its component to.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, OrderDetailInjector, DorsaTixFragmentInjector,
    SelectShopFragmentInjector, MapFragmentComponent, WebViewFragmentInjector, CancelFragmentInjector,
    EditOrderProductFragmentInjector, ProfileBottomSheetInjector, HiltFragment.Injector {

  public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

  /**
   * Reached through the last branch of injectHiltFragment.
   */
  public abstract void inject(MissingProductCancelFragment fragment);

  /**
   * Reached through injectProfileBottomSheetFragment.
   */
  public abstract void inject(ProfileBottomSheetFragment fragment);

  public abstract void inject(SelectShopFragment fragment);

  /**
   * Reached through injectWebViewFragment.
   */
  public abstract void inject(WebViewFragment fragment);

  public abstract void inject(ProductMenuFragment fragment);

  public abstract void inject(SearchPritaNixFragment fragment);

  public abstract void inject(MapFragment fragment);

  /**
   * Called directly by HiltCallCustomerBottomSheetFragment, which casts its component to this
   * class instead of going through an injector interface.
   */
  public abstract void inject(CallCustomerServiceBottomSheetFragment fragment);

  public abstract void inject(OrderListFragment fragment);

  public abstract void inject(SplashFragment fragment);

  public abstract void inject(ForgotPassFragment fragment);

  public abstract void inject(DorsaTixFragment fragment);

  public abstract void inject(EditOrderProductFragment fragment);

  public abstract void inject(LoginFragment fragment);

  public abstract void inject(OrderCancelFragment fragment);

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getViewModelFactories();
  }

  /**
   * Each of these overrides satisfies one injector interface and forwards to the inject overload
   * for the same fragment type, which the compiler selects from the parameter's declared type.
   */
  @Override
  public void injectFragment(DorsaTixFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectFragment(SelectShopFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectFragment(MapFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectWebViewFragment(WebViewFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectFragment(OrderCancelFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectFragment(EditOrderProductFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectProfileBottomSheetFragment(ProfileBottomSheetFragment fragment) {
    inject(fragment);
  }

  @Override
  public void injectHiltFragment(HiltFragment<?, ?> fragment) {
    // Held as an Object, the fragment can be tested with instanceof against any listed class,
    // whatever that class's relation to HiltFragment.
    Object f = fragment;
    // The first matching test wins. A HiltFragment of any class not listed matches none and leaves
    // this method with nothing injected, so a new HiltFragment subclass needs its own branch. For
    // a SplashFragment, the Login, ForgotPass and OrderList tests fail before the fourth calls
    // inject(SplashFragment).
    if (f instanceof LoginFragment) inject((LoginFragment) f);
    else if (f instanceof ForgotPassFragment) inject((ForgotPassFragment) f);
    else if (f instanceof OrderListFragment) inject((OrderListFragment) f);
    else if (f instanceof SplashFragment) inject((SplashFragment) f);
    else if (f instanceof ProductMenuFragment) inject((ProductMenuFragment) f);
    else if (f instanceof SearchPritaNixFragment) inject((SearchPritaNixFragment) f);
    else if (f instanceof MissingProductCancelFragment) inject((MissingProductCancelFragment) f);
  }
}
