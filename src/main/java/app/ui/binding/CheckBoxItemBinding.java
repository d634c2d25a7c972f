/*
 * Holds typed references to the views of the check_box_item layout: the check box, its container,
 * the label and the divider. inflate builds the layout unattached, optionally adds it to a parent,
 * and hands it to bind. bind resolves each child by id and fails with a NullPointerException that
 * names the first id it cannot find. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and through the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CheckBoxItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final ConstraintLayout checkBoxContainer;
    public final TextView label;
    public final View divider;
    /**
     * Refers to the same ConstraintLayout as rootView, because bind passes one object for both.
     */
    public final ConstraintLayout container;

    private CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull ConstraintLayout checkBoxContainer, @NonNull TextView label, @NonNull View divider, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkBoxContainer = checkBoxContainer;
        this.label = label;
        this.divider = divider;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so on failure it still holds the id that returned
        // null. For example, if the check box and its container resolve but the label does not,
        // the message names R.id.label.
        int id = R.id.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (null != checkBox) {
            id = R.id.checkBoxContainer;
            ConstraintLayout checkBoxContainer = ViewBindings.findChildViewById(view, id);
            if (null != checkBoxContainer) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(view, id);
                if (null != label) {
                    id = R.id.checkBoxDivider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (null != divider) {
                        // The cast runs only after all four children resolve, so a root of another
                        // type throws ClassCastException rather than the missing-view error.
                        ConstraintLayout container = (ConstraintLayout) view;
                        return new CheckBoxItemBinding(container, checkBox, checkBoxContainer, label, divider, container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout root, which is what bind expects. When z is true, viewGroup must be non-null
        // because addView is called on it.
        final View view = layoutInflater.inflate(R.layout.check_box_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
