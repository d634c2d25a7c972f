package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a binding's views below its root.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The view with this id among root's descendants, or null.
     */
    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
