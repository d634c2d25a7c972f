/*
 * Binds the map layout: its FrameLayout root, also exposed as contentView, plus two required
 * children found by id, first dummyView and then mapView. inflate builds the root without
 * attaching it and adds it to the parent only on request. bind fails with a NullPointerException
 * that names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.R;
import com.dorvano.locals.customview.mapview.MapView;

public final class MapBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentView;

  public final View dummyView;

  public final MapView mapView;

  private MapBinding(FrameLayout rootView, FrameLayout contentView, View dummyView,
      MapView mapView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dummyView = dummyView;
    this.mapView = mapView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MapBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static MapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path below, with id
    // left at the one that failed.
    missingId: {
      // contentView and the root are the same FrameLayout; a root of any other type fails this
      // cast.
      FrameLayout contentView = (FrameLayout) rootView;
      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      return new MapBinding((FrameLayout) rootView, contentView, dummyView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
