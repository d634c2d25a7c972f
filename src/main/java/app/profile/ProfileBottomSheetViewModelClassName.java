/*
 * Returns the fully qualified ProfileBottomSheetViewModel class name as a fixed string.
 */
package app.profile;

public final class ProfileBottomSheetViewModelClassName {
  public static String getClassName() {
    return "com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetViewModel";
  }
}
