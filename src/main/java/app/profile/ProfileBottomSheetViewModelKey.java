package app.profile;

import lg.d_2;

public final class ProfileBottomSheetViewModelKey implements yh.a_2 {
  public static String getKey() {
    // The key is derived from the class name string, so renaming the view model class means
    // updating that string.
    return d_2.d(ProfileBottomSheetViewModelClassName.getClassName());
  }
}
