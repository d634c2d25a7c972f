/*
 * Builds a new MapViewModel from the given ResourceProvider on every call and keeps no state.
 */
package app.map.args;

import com.dorvano.locals.ui.fragment.MapViewModel;

import app.resource.ResourceProvider;

public final class MapViewModelFactory {
  public static MapViewModel provideMapViewModel(ResourceProvider resourceProvider) {
    return new MapViewModel(resourceProvider);
  }
}
