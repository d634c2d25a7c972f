/*
 * Binds a ConstraintLayout root with a single text. inflate creates it unattached, adds it to
 * parent only on request, and calls bind. bind resolves the child before casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.R;

public final class SingleTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * label is found through the ID title, not through an ID named label.
     */
    public final TextView label;

    private SingleTextBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    public static SingleTextBinding bind(View view) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new SingleTextBinding((ConstraintLayout) view, title);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it. Otherwise
        // parent only informs the layout parameters.
        View view = inflater.inflate(R.layout.content_single_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
