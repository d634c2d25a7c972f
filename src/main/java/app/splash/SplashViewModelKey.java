/*
 * Returns the splash view model's fully qualified name, checked non-null as a Dagger provided
 * value.
 */
package app.splash;

import dagger.internal.Preconditions;

public final class SplashViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.splash.SplashViewModel");
  }
}
