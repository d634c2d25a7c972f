/*
 * Supplies the fully qualified class name of CallCustomerServiceViewModel as its string key.
 */
package h7;

import dagger.internal.Preconditions;

public final class CallCustomerServiceViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceViewModel");
  }
}
