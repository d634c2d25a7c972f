/*
 * Binds a layout with an image, a title, a subtitle and a divider. The layout is inflated into a
 * required parent, which then serves as the binding root. bind checks the four IDs in order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding holds
 * only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.uimodule.components.customimage.CustomImageView;

import app.resids.R;

public final class ImageTextBinding implements ViewBinding {
    private final View rootView;
    public final CustomImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    private ImageTextBinding(View rootView, CustomImageView ci, TextView ti, TextView st, View d) {
        this.rootView = rootView;
        this.image = ci;
        this.titleText = ti;
        this.subtitleText = st;
        this.divider = d;
    }

    @Override
    public View getRoot() { return rootView; }

    /**
     * The IDs are image, image_title_text, image_subtitle_text and image_divider, checked in that
     * order. If image_title_text is missing, the exception names it and the two later IDs are
     * never looked up.
     */
    public static ImageTextBinding bind(View root) {
        int id;
        id = R.id.image;
        CustomImageView ci = ViewBindings.findChildViewById(root, id);
        if (ci == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.image_title_text;
        TextView ti = ViewBindings.findChildViewById(root, id);
        if (ti == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.image_subtitle_text;
        TextView st = ViewBindings.findChildViewById(root, id);
        if (st == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.image_divider;
        View d = ViewBindings.findChildViewById(root, id);
        if (d == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        return new ImageTextBinding(root, ci, ti, st, d);
    }

    /**
     * Attaches the inflated content to parent and then binds parent itself, so the returned root
     * is the caller's view. A null parent fails immediately with the message parent.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) { throw new NullPointerException("parent"); }
        inflater.inflate(R.layout.view_image_text, parent);
        return bind(parent);
    }
}
