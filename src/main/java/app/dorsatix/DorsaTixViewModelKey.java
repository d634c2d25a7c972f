/*
 * Returns DorsaTixViewModel's class name after Dagger's not-null check, which the literal always
 * passes.
 */
package app.dorsatix;

import dagger.internal.Preconditions;

public final class DorsaTixViewModelKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DorsaTixViewModelClassName.viewModelClassName());
  }
}
