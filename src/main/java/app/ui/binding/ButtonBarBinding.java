/*
 * Gives typed references to the views of the button bar layout, including a nested binding for its
 * footer. inflate builds the tree from LayoutIds.button_bar, attaches it only on request, and
 * passes it to bind. bind looks up eight required child ids in a fixed order and throws on the
 * first one that is absent, so an instance only exists once every view has been found. The fields
 * are final and only bind calls the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

public final class ButtonBarBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final GeneralButton leftButton;

  public final GeneralButton rightButton;

  public final FrameLayout bannerLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Binding for the included footer, built from the view found under ResourceIds.footer_bar rather
   * than from this root.
   */
  public final FooterBarBinding footerBar;

  private ButtonBarBinding(ConstraintLayout root, GeneralButton leftButton,
      GeneralButton rightButton, FrameLayout bannerLayout, View dividerTop, View dividerBottom,
      TextView titleText, TextView subtitleText, FooterBarBinding footerBar) {
    this.root = root;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bannerLayout = bannerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerBar = footerBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the view, so passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = ResourceIds.left_button;
      // findChildViewById searches below rootView, not rootView itself. A view that has the right
      // id but a different type fails the cast with a ClassCastException rather than reaching the
      // missing-id path.
      GeneralButton leftButton = (GeneralButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ResourceIds.right_button;
      GeneralButton rightButton = (GeneralButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ResourceIds.banner_layout;
      FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.button_bar_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.button_bar_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.footer_bar;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The footer is located by the include's id and bound as a unit, so the ids inside it are
      // not looked up in this method.
      FooterBarBinding footerBar = FooterBarBinding.bind(footerView);

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new ButtonBarBinding((ConstraintLayout) rootView, leftButton, rightButton,
          bannerLayout, dividerTop, dividerBottom, titleText, subtitleText, footerBar);
    }
    // For example, if left_button, right_button and banner_layout are found but divider_top is
    // not, id holds ResourceIds.divider_top. The message then carries its full
    // "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
