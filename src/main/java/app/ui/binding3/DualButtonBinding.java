/*
 * Binds the dual_button layout under a ConstraintLayout root: two GeneralButtons, two icons, a
 * LinearLayoutCompat row, and a title and subtitle. inflate creates the tree detached, optionally
 * attaches it to parent, then calls bind. bind finds all seven children by id or throws, naming
 * the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

/**
 * Holds the found views so callers reach them without further findViewById calls. All fields are
 * final and set once in the private constructor, which only bind calls.
 */
public final class DualButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final GeneralButton primaryButton;
    public final GeneralButton secondaryButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayoutCompat buttonRow;
    public final TextView titleView;
    public final TextView subtitleView;

    private DualButtonBinding(ConstraintLayout rootView, GeneralButton primaryButton, GeneralButton secondaryButton, ImageView leftIcon, ImageView rightIcon, LinearLayoutCompat buttonRow, TextView titleView, TextView subtitleView) {
        this.rootView  = rootView;
        this.primaryButton  = primaryButton;
        this.secondaryButton  = secondaryButton;
        this.leftIcon  = leftIcon;
        this.rightIcon  = rightIcon;
        this.buttonRow  = buttonRow;
        this.titleView  = titleView;
        this.subtitleView  = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches ids in a fixed order: primaryButton, secondaryButton, leftIcon, rightIcon,
     * buttonRow, dualTitleView, subtitleView. i holds the id being searched. So if both icons
     * exist but buttonRow does not, the message names buttonRow and the later views are never
     * looked up.
     */
    public static DualButtonBinding bind(View rootView) {
        int i = R.id.primaryButton;
        GeneralButton primaryButton = (GeneralButton) ViewBindings.findChildViewById(rootView, i);
        if (primaryButton != null) {
            i = R.id.secondaryButton;
            GeneralButton secondaryButton = (GeneralButton) ViewBindings.findChildViewById(rootView, i);
            if (secondaryButton != null) {
                i = R.id.leftIcon;
                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (leftIcon != null) {
                    i = R.id.rightIcon;
                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (rightIcon != null) {
                        i = R.id.buttonRow;
                        LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                        if (buttonRow != null) {
                            i = R.id.dualTitleView;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (titleView != null) {
                                i = R.id.subtitleView;
                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (subtitleView != null) {
                                    // The root is cast to ConstraintLayout, so bind on a root of
                                    // another type throws ClassCastException even when every child
                                    // exists.
                                    return new DualButtonBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, leftIcon, rightIcon, buttonRow, titleView, subtitleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params. The view is
        // attached by addView only when asked, and parent must then be non-null.
        View rootView = inflater.inflate(R.layout.dual_button, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
