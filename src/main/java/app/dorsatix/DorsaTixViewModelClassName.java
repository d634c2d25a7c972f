/*
 * Returns DorsaTixViewModel's fully qualified class name as a fixed string.
 */
package app.dorsatix;

public final class DorsaTixViewModelClassName {
  public static String viewModelClassName() {
    return "com.dorvano.locals.ui.detail.DorsaTixViewModel";
  }
}
