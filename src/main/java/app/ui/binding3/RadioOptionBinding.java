/*
 * Binds the radio_option layout, a LinearLayout root with a radio button and a label. inflate
 * builds the tree detached, attaches it if asked, and bind finds both children by id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class RadioOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatRadioButton radioButton;
    public final TextView labelView;

    private RadioOptionBinding(LinearLayout rootView, AppCompatRadioButton radioButton, TextView labelView) {
        this.rootView  = rootView;
        this.radioButton  = radioButton;
        this.labelView  = labelView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up radioButton first, then labelView, and i names whichever is missing first. The root
     * is cast to LinearLayout, so a root of another type throws ClassCastException.
     */
    public static RadioOptionBinding bind(View rootView) {
        int i = R.id.radioButton;
        AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, i);
        if (radioButton != null) {
            i = R.id.labelView;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (labelView != null) {
                return new RadioOptionBinding((LinearLayout) rootView, radioButton, labelView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attachment is left to addView below, which needs a
        // non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.radio_option, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
