/*
 * Binds a form layout that has a switch, an input field, three images and three text views.
 * inflate inflates the layout unattached, adds it to the parent when asked, and passes the root to
 * bind. bind looks up each child by id and builds the binding, or throws a NullPointerException
 * naming the first id it could not find. The root must be a ConstraintLayout.
 */
package binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch;

import res.LayoutIds;
import res.ViewIds;

public final class SwitchFormBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public fields are its descendants.
   */
  private final ConstraintLayout rootView;

  public final @NonNull TextView description;

  public final @NonNull RelativeLayout formLayout;

  /**
   * icon, end and clear are all ImageView, so mixing up their order in the constructor call
   * compiles but binds the wrong views.
   */
  public final @NonNull ImageView icon;

  public final @NonNull ImageView end;

  public final @NonNull ImageView clear;

  public final @NonNull EditText editText;

  public final @NonNull TextView text;

  public final @NonNull CustomSwitch toggleSwitch;

  /**
   * title, description and text are all TextView, which carries the same risk of a silent mix-up.
   */
  public final @NonNull TextView title;

  /**
   * Parameter order differs from both the field order and the lookup order in bind. A call has to
   * follow this signature.
   */
  private SwitchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RelativeLayout formLayout, @NonNull ImageView icon,
      @NonNull ImageView end, @NonNull ImageView clear, @NonNull EditText editText,
      @NonNull TextView text, @NonNull CustomSwitch toggleSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.formLayout = formLayout;
    this.icon = icon;
    this.end = end;
    this.clear = clear;
    this.editText = editText;
    this.text = text;
    this.toggleSwitch = toggleSwitch;
    this.title = title;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull SwitchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only supplies layout params until it is
    // added below.
    View root = inflater.inflate(LayoutIds.switchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  public static @NonNull SwitchFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Each failed lookup exits the labeled block with id holding the failing id, and the code
    // after the block reports it.
    missingId: {
      // The editText field is bound from the id input, not from an id named editText.
      id = ViewIds.input;
      // Checked first, so a layout missing both input and text reports input.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.end;
      ImageView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = ViewIds.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.formLayout;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The switch's type has to match CustomSwitch, because findChildViewById returns the view
      // cast to the declared type.
      id = ViewIds.toggleSwitch;
      CustomSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: description, formLayout, icon, end,
      // clear, editText, text, toggleSwitch, title. The cast needs a ConstraintLayout root.
      return new SwitchFormBinding((ConstraintLayout) rootView, description,
          formLayout, icon, end, clear, editText, text, toggleSwitch, title);
    }
    // Resolves the integer id to its "package:type/entry" name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
