/*
 * Binds a row whose root is a LinearLayout containing an icon and a text. inflate builds the view
 * unattached, adds it to parent only when asked, and passes it to bind. bind resolves both
 * children before casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.R;

public final class ImageTextRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView icon;
    public final TextView text;

    private ImageTextRowBinding(LinearLayout root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() { return root; }

    /**
     * If icon is missing, the exception names it and text is never checked. When both children are
     * present, a root that is not a LinearLayout still fails at the cast.
     */
    public static ImageTextRowBinding bind(View view) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new ImageTextRowBinding((LinearLayout) view, icon, text);
    }

    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters,
        // while attachment is left to the flag. Attaching requires a non-null parent.
        View view = inflater.inflate(R.layout.content_image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
