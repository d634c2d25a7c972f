/*
 * Gives typed references to a photo panel layout: two buttons, a zoomable PhotoView, a nested
 * content ConstraintLayout and seven text views. inflate builds the tree from
 * LayoutIds.photo_panel and calls bind. bind resolves eleven required ids in sequence and throws
 * on the first one it cannot find, so a returned binding has no null fields. Only bind creates
 * instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPanelBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Both this field and secondaryButton are GeneralButtons, told apart only by their ids,
   * primary_button and secondary_button.
   */
  public final GeneralButton primaryButton;

  public final TextView titleText;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, located by id rather than being
   * the root.
   */
  public final ConstraintLayout contentLayout;

  public final TextView subtitleText;

  /**
   * PhotoView extends ImageView with pinch and double-tap zoom, so images are set on it as on any
   * ImageView.
   */
  public final PhotoView photoView;

  public final TextView priceText;

  public final TextView descriptionText;

  public final GeneralButton secondaryButton;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView footerText;

  /**
   * Seven parameters are TextViews, and the two buttons share a type. Arguments are matched by
   * position only, so a swapped pair compiles but binds the wrong views.
   */
  private PhotoPanelBinding(ConstraintLayout root, GeneralButton primaryButton,
      TextView titleText, ConstraintLayout contentLayout, TextView subtitleText,
      PhotoView photoView, TextView priceText, TextView descriptionText,
      GeneralButton secondaryButton, TextView labelText, TextView valueText, TextView footerText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.photoView = photoView;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.secondaryButton = secondaryButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a parent's params nor attached. The
    // caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching is done by addView. attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(LayoutIds.photo_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPanelBinding bind(@NonNull View rootView) {
    // Set before every search, so after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = ResourceIds.primary_button;
      // The search runs under rootView, excluding rootView itself. A view with this id but another
      // class fails the cast with ClassCastException.
      GeneralButton primaryButton = (GeneralButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The id is photo_title_text while the field is titleText. Keep both in step with the layout
      // when renaming.
      id = ResourceIds.photo_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.photo_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      GeneralButton secondaryButton = (GeneralButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws.
      return new PhotoPanelBinding((ConstraintLayout) rootView, primaryButton, titleText,
          contentLayout, subtitleText, photoView, priceText, descriptionText, secondaryButton,
          labelText, valueText, footerText);
    }
    // For example, if primary_button, photo_title_text, content_layout, photo_subtitle_text and
    // photo_view are found but price_text is not, id is ResourceIds.price_text and the message
    // names it. The five later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
