/*
 * Supplies the MapViewModel class name as a fixed string, read by MapViewModelKeyProvider.
 */
package app.map.args;

public final class MapViewModelName {
  public static String getViewModelClassName() {
    return "com.dorvano.locals.ui.fragment.MapViewModel";
  }
}
