/*
 * The component type HiltBaseFragment casts to in order to inject a MapFragment.
 */
package app.map.args;

import com.dorvano.locals.ui.fragment.MapFragment;

public interface MapFragmentComponent {
    void injectFragment(MapFragment mapFragment);
}
