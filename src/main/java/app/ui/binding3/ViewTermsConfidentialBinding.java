/*
 * Binds the terms layout to its two text buttons, start and end. Both inflate overloads create a
 * new root and pass it to bind. bind looks up start, then end, and throws naming the first id it
 * cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.uimodule.components.buttons.textbutton.TextButton;

import resources.R;

/**
 * Binding for view_terms_confidential: the terms link (start) and the privacy link (end).
 */
public final class ViewTermsConfidentialBinding implements ViewBinding {
    private final View rootView;
    public final TextButton startView;
    public final TextButton endView;

    private ViewTermsConfidentialBinding(View rootView, TextButton startView, TextButton endView) {
        this.rootView = rootView;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public View getRoot() { return rootView; }

    public static ViewTermsConfidentialBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ViewTermsConfidentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_terms_confidential, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewTermsConfidentialBinding bind(View rootView) {
        // id is reset before each lookup: with startView present but endView absent, the message
        // names endView.
        int id = R.id.startView;
        TextButton startView = ViewBindings.findChildViewById(rootView, id);
        if (startView != null) {
            id = R.id.endView;
            TextButton endView = ViewBindings.findChildViewById(rootView, id);
            if (endView != null) {
                return new ViewTermsConfidentialBinding(rootView, startView, endView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
