/*
 * Gives typed references to the views of the call summary layout: two call items, an icon, three
 * dividers and two texts. inflate builds the tree from LayoutIds.call_summary and passes it to
 * bind. bind resolves each required child id in turn and throws naming the first one it cannot
 * find. Because the layout is checked only at bind time, an id removed from the layout surfaces as
 * a runtime NullPointerException, not a compile error.
 */
package app.ui.binding;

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

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import com.dorvano.locals.uimodule.components.callitemview.CallItemView;

public final class CallSummaryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CallItemView firstCallItem;

  public final CallItemView secondCallItem;

  public final ImageView iconView;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final TextView titleText;

  public final TextView durationText;

  private CallSummaryBinding(ConstraintLayout root, CallItemView firstCallItem,
      CallItemView secondCallItem, ImageView iconView, View topDivider, View middleDivider,
      View bottomDivider, TextView titleText, TextView durationText) {
    this.root = root;
    this.firstCallItem = firstCallItem;
    this.secondCallItem = secondCallItem;
    this.iconView = iconView;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Form with no parent. The root gets no layout params from a parent, and it is not attached, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching is done separately
    // through addView. A true flag with a null parent throws there.
    View root = inflater.inflate(LayoutIds.call_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the code after the block can report which one was
    // missing.
    int id;
    missingId: {
      id = ResourceIds.first_call_item;
      // The search covers descendants of rootView but not rootView itself. A match of the wrong
      // type throws ClassCastException at the cast.
      CallItemView firstCallItem = (CallItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstCallItem == null) {
        break missingId;
      }

      id = ResourceIds.second_call_item;
      CallItemView secondCallItem = (CallItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondCallItem == null) {
        break missingId;
      }

      id = ResourceIds.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      // The field is called bottomDivider, but the id is call_bottom_divider. Keep the two in step
      // if either is renamed.
      id = ResourceIds.call_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.call_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new CallSummaryBinding((ConstraintLayout) rootView, firstCallItem, secondCallItem,
          iconView, topDivider, middleDivider, bottomDivider, titleText, durationText);
    }
    // For example, if both call items, icon_view and top_divider are found but middle_divider is
    // missing, id is ResourceIds.middle_divider and its resource name ends up in the message.
    // Later lookups are never tried, so a second missing view only shows up after the first is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
