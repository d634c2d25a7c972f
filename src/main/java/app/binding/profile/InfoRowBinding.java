/*
 * Binds the info-row layout to typed references for its title text, icon and subtitle text.
 * inflate puts the layout straight into a required parent and binds against that parent, so the
 * parent itself becomes the binding root. bind can also run on any view that already holds those
 * children, and it fails with a NullPointerException naming the first ID not found.
 */
package app.binding.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import profileres.ProfileIds;
import profileres.ProfileLayouts;

public final class InfoRowBinding implements androidx.viewbinding.ViewBinding {
  private final View rootView;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  private InfoRowBinding(View rootView, TextView title, ImageView icon,
      TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is inflated directly into it and the parent is what
    // gets bound and returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    inflater.inflate(ProfileLayouts.infoRow, parent);
    return bind(parent);
  }

  public static InfoRowBinding bind(View rootView) {
    // id is reassigned before each lookup, so when the chain falls through it still holds the ID
    // of the first view that was missing.
    int id = ProfileIds.infoRowTitle;
    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = ProfileIds.infoRowIcon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
        id = ProfileIds.infoRowSubtitle;
        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          return new InfoRowBinding(rootView, title, icon, subtitle);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
