/*
 * Returns MapViewModelName's class-name key, passed through Dagger's non-null check for provided
 * values.
 */
package app.map.args;

public final class MapViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MapViewModelName.getViewModelClassName());
  }
}
