/*
 * Supplies ForgotPassViewModel's fully qualified class name as a literal string key.
 */
package app.nav;

import dagger.internal.Preconditions;

public final class ForgotPassViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.forgotPass.ForgotPassViewModel");
  }
}
