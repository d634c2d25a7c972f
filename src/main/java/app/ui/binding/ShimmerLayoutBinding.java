/*
 * Binds a FrameLayout root that contains a ShimmerFrameLayout and a TextView. Only bind is
 * provided, and it requires both children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ShimmerFrameLayout shimmer;
    public final TextView text;

    private ShimmerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView text) {
        this.rootView = rootView;
        this.shimmer = shimmer;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so if the shimmer is found but the text is not, the
        // exception message names R.id.text.
        int id = R.id.shimmer;
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
        if (null != shimmer) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (null != text) {
                // The root must be a FrameLayout. The cast happens only after both children are
                // found, so a wrong root type surfaces as ClassCastException.
                return new ShimmerLayoutBinding((FrameLayout) view, shimmer, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
