/*
 * Supplies the profile view model's class name as a key, throwing if the value is null.
 */
package app.profile;

import dagger.internal.Preconditions;

public final class ProfileBottomSheetViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ProfileBottomSheetViewModelClassName.getClassName());
  }
}
