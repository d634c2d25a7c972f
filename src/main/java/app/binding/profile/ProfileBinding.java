/*
 * Gives typed access to the six child views of the profile layout, held under its ConstraintLayout
 * root. inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each child by ID in a fixed order and stops at the first
 * one missing. The binding holds nothing beyond these references, set once in the private
 * constructor.
 */
package app.binding.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvano.locals.ui.customview.profile.ProfileInfoView;
import com.dorvano.locals.uimodule.components.buttons.menubutton.MenuButton;

import profileres.ProfileIds;
import profileres.ProfileLayouts;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final MenuButton firstButton;

  public final MenuButton secondButton;

  public final ImageView icon;

  public final ProfileInfoView profileInfo;

  public final TextView title;

  public final TextView subtitle;

  private ProfileBinding(ConstraintLayout rootView, MenuButton firstButton,
      MenuButton secondButton, ImageView icon,
      ProfileInfoView profileInfo, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.icon = icon;
    this.profileInfo = profileInfo;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a parent,
    // and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent supply layout
    // params while attaching stays optional; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(ProfileLayouts.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // Lookups are nested in this order: firstButton, secondButton, icon, profileInfo, title,
    // subtitle. For example, if both buttons are found but icon is not, id still equals
    // ProfileIds.icon when control falls through, so the exception message names the icon.
    int id = ProfileIds.firstButton;
    MenuButton firstButton = (MenuButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (firstButton != null) {
      id = ProfileIds.secondButton;
      MenuButton secondButton = (MenuButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton != null) {
        id = ProfileIds.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
          id = ProfileIds.profileInfo;
          ProfileInfoView profileInfo = (ProfileInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (profileInfo != null) {
            id = ProfileIds.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              id = ProfileIds.subtitle;
              TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (subtitle != null) {
                // The root passed to bind must be a ConstraintLayout for this cast to succeed; any
                // other root type throws ClassCastException even when all six children are
                // present.
                return new ProfileBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    icon, profileInfo, title, subtitle);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
