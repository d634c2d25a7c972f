/*
 * Gives typed access to a radio option row under a ConstraintLayout root: a Material radio button,
 * a title, an icon, a divider and two nested ConstraintLayouts. inflate creates the view
 * unattached, optionally adds it to parent, and calls bind. bind looks up six children in a fixed
 * order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resids.R;

public final class RadioOptionBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialRadioButton radioButton;
    /**
     * optionLayout and contentLayout are children found by ID. They are separate objects from the
     * root.
     */
    public final ConstraintLayout optionLayout;
    public final TextView title;
    public final View divider;
    public final ConstraintLayout contentLayout;
    /**
     * container holds the same object as root. It is exposed as a public field, while root is
     * reachable only through getRoot.
     */
    public final ConstraintLayout container;
    public final ImageView icon;

    private RadioOptionBinding(ConstraintLayout root, MaterialRadioButton radioButton, ConstraintLayout optionLayout, TextView title, View divider, ConstraintLayout contentLayout, ConstraintLayout container, ImageView icon) {
        this.root = root;
        this.radioButton = radioButton;
        this.optionLayout = optionLayout;
        this.title = title;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    /**
     * The lookup order is radio_button, option_layout, title, option_divider, content_layout,
     * image_icon. The root cast sits between the last two lookups, so a root of the wrong class
     * raises ClassCastException only after the first five children were found.
     */
    public static RadioOptionBinding bind(View view) {
        int id = R.id.radio_button;
        MaterialRadioButton rb = ViewBindings.findChildViewById(view, id);
        if (rb == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.option_layout;
        ConstraintLayout ol = ViewBindings.findChildViewById(view, id);
        if (ol == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.option_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.content_layout;
        ConstraintLayout cl = ViewBindings.findChildViewById(view, id);
        if (cl == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast root is reused for both the root and container constructor arguments.
        ConstraintLayout container = (ConstraintLayout) view;
        id = R.id.image_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new RadioOptionBinding(container, rb, ol, title, divider, cl, container, icon);
    }

    /**
     * Inflating against parent without attaching lets it supply layout parameters. When
     * attachToParent is true, parent must be non-null for addView.
     */
    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.content_option_radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
