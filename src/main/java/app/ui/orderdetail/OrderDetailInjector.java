/*
 * The injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.ui.orderdetail;

import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment;

public interface OrderDetailInjector {
  void inject(OrderDetailFragment fragment);
}
