/*
 * Wraps the text button layout, whose root is itself the only bound view, so getRoot and button
 * return the same TextView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import resources.R;

/**
 * Binding for text_button: a single text view, which is also the root.
 */
public final class TextButtonBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView button;

    private TextButtonBinding(TextView rootView, TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public TextView getRoot() { return rootView; }

    public static TextButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.text_button, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TextButtonBinding bind(View rootView) {
        // Fails for null or for any root that is not a TextView, both with the message rootView;
        // the instanceof test covers null too.
        if (!(rootView instanceof TextView)) {
            throw new NullPointerException("rootView");
        }
        TextView button = (TextView) rootView;
        // The same view fills both fields.
        return new TextButtonBinding(button, button);
    }
}
