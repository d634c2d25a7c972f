/*
 * Wraps a layout whose root is a ConstraintLayout with no child views exposed. inflate creates it
 * unattached and optionally adds it to parent. bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resids.R;

public final class RootOnlyBinding implements ViewBinding {
    private final ConstraintLayout root;

    private RootOnlyBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    public static RootOnlyBinding bind(View view) {
        // With no children to look up, this null check is the only validation. A root that is not
        // a ConstraintLayout throws ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootOnlyBinding((ConstraintLayout) view);
    }

    public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.content_segment_root, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
