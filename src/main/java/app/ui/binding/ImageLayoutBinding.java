/*
 * Binds the image_layout layout, whose ConstraintLayout root holds one required ImageView. inflate
 * creates the view unattached, optionally adds it to a parent, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;

    private ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ImageLayoutBinding bind(@NonNull View view) {
        final ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        // A missing image fails with a NullPointerException whose message carries the full
        // resource name of R.id.image, read from the view's resources.
        if (null == image) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        return new ImageLayoutBinding((ConstraintLayout) view, image);
    }


    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false here and adding the view afterwards means the inflater returns the layout
        // root, not the parent, and that root is what bind needs.
        final View view = layoutInflater.inflate(R.layout.image_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
