package app.map.args;

public final class MapViewModelKeyProvider implements yh.a_2 {
  /**
   * The key depends on the MapViewModelName string, so changing that name changes this key.
   */
  public static String getViewModelKey() {
    return lg.d_2.d(MapViewModelName.getViewModelClassName());
  }
}
