/*
 * Binds a ConstraintLayout root holding one text found by the ID title_text. inflate builds it
 * unattached, optionally adds it to parent, then calls bind.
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

public final class TitleTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView label;

    private TitleTextBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    /**
     * Unlike SingleTextBinding, which looks up title, this binding uses title_text. Both expose
     * the result as label.
     */
    public static TitleTextBinding bind(View view) {
        int id = R.id.title_text;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new TitleTextBinding((ConstraintLayout) view, title);
    }

    public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.view_title_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
