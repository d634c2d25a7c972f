/*
 * Binds the input_field layout: two dividers, two guidelines, three labels and an EditText inside
 * a ConstraintLayout root. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first one that is missing. inflate inflates unattached, attaches
 * on request and then calls bind. The root is exposed both by getRoot and by the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class InputFieldBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View firstDivider;
    public final View secondDivider;
    /**
     * startGuide and endGuide are resolved from R.id.guideline7 and R.id.guideline8 respectively,
     * so renaming those ids in the layout requires changing bind.
     */
    public final Guideline startGuide;
    public final Guideline endGuide;
    /**
     * Same object as rootView.
     */
    public final ConstraintLayout container;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final EditText input;

    private InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull Guideline startGuide, @NonNull Guideline endGuide, @NonNull ConstraintLayout container, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull EditText input) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.input = input;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View view) {
        // Lookups run in this order: firstDivider, secondDivider, the two guidelines, the three
        // labels, then input. id always holds the id being tried, so the error names the earliest
        // absent view. For example, with labelTwo and input both absent, the message names
        // R.id.labelTwo.
        int id = R.id.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (null != firstDivider) {
            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (null != secondDivider) {
                id = R.id.guideline7;
                Guideline startGuide = ViewBindings.findChildViewById(view, id);
                if (null != startGuide) {
                    id = R.id.guideline8;
                    Guideline endGuide = ViewBindings.findChildViewById(view, id);
                    if (null != endGuide) {
                        // The root is cast midway through the chain, after the guidelines resolve.
                        // A non-ConstraintLayout root whose first four children are present
                        // therefore throws ClassCastException before the labels are checked.
                        ConstraintLayout container = (ConstraintLayout) view;
                        id = R.id.labelOne;
                        TextView labelOne = ViewBindings.findChildViewById(view, id);
                        if (null != labelOne) {
                            id = R.id.labelTwo;
                            TextView labelTwo = ViewBindings.findChildViewById(view, id);
                            if (null != labelTwo) {
                                id = R.id.labelThree;
                                TextView labelThree = ViewBindings.findChildViewById(view, id);
                                if (null != labelThree) {
                                    id = R.id.input;
                                    EditText input = ViewBindings.findChildViewById(view, id);
                                    if (null != input) {
                                        // container is passed twice, once as the root and once as
                                        // the container field.
                                        return new InputFieldBinding(container, firstDivider, secondDivider, startGuide, endGuide, container, labelOne, labelTwo, labelThree, input);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent adds the view only after inflation. When it is true, parent must be
        // non-null because addView is called on it.
        final View view = layoutInflater.inflate(R.layout.input_field, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
