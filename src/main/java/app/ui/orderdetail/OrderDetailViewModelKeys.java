package app.ui.orderdetail;

import lg.d_2;

public final class OrderDetailViewModelKeys implements yh.a_2 {
  public static String getViewModelKey() {
    // The key is derived only from the class name string above.
    return d_2.d(OrderDetailViewModelName.getViewModelClassName());
  }
}
