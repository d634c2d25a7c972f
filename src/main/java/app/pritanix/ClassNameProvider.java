package app.pritanix;

import lg.d_2;
import yh.a_2;

public final class ClassNameProvider implements a_2 {
  public static String provide() {
    // Returns the name string from EditOrderProductViewModelClassName, passed through d_2.d.
    return d_2.d(EditOrderProductViewModelClassName.provide());
  }
}
