/*
 * Binds a constraint layout that has an icon, an inner container and three text views. inflate
 * delegates to inflateWithParent with no parent. inflateWithParent inflates the layout, adds it to
 * a parent when asked, and calls bind. bind finds each child by id and builds the binding, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ConstraintImageBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot, is a different view from the root field below.
   */
  private final ConstraintLayout rootView;

  public final @NonNull ImageView icon;

  /**
   * A child ConstraintLayout found by the id container, not the layout's top view. Code that wants
   * the top view should call getRoot.
   */
  public final @NonNull ConstraintLayout root;

  public final @NonNull TextView title;

  public final @NonNull TextView subtitle;

  public final @NonNull TextView caption;

  private ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ConstraintImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static @NonNull ConstraintImageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the attach choice on the next line is the only place the view is
    // added.
    View root = inflater.inflate(LayoutIds.constraintImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  public static @NonNull ConstraintImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // A missing view breaks out with id holding its resource id. Only a full set of lookups
    // reaches the return inside the block.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container id is looked up as a descendant of rootView, so it has to name an inner
      // view. If it named the root itself, the lookup would not find it.
      id = ViewIds.container;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new ConstraintImageBinding((ConstraintLayout) rootView, icon, root,
          title, subtitle, caption);
    }
    // Turns the failing id into its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
