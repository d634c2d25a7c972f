package app.ui.orderdetail;

public final class OrderDetailViewModelName {
  /**
   * Returns the fully qualified class name of {@code OrderDetailViewModel}.
   */
  public static String getViewModelClassName() {
    // This must match the ViewModel's real package and class name, or the key derived from it no
    // longer matches.
    return "com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel";
  }
}
