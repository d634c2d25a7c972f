/*
 * Supplies LoginViewModel's fully qualified class name as the literal key string.
 */
package app.navigation;

import dagger.internal.Preconditions;

public final class LoginViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.login.LoginViewModel");
  }
}
