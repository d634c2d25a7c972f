/*
 * Inflates a row into a given parent and binds a leading view, a title TextView and a trailing
 * view from it. inflate refuses a null parent, attaches the views and binds the parent, which
 * getRoot returns. bind demands all three and throws with the resource name of the first one
 * missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
    private final View rootView;

    public final View firstView;

    public final TextView titleText;

    public final View lastView;

    private InfoRowBinding(View rootView2, View firstView2, TextView titleText2,
            View lastView2) {
        this.rootView = rootView2;
        this.firstView = firstView2;
        this.titleText = titleText2;
        this.lastView = lastView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.infoRow, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static InfoRowBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.infoFirstView;
        // No cast here, so any view type with this id is accepted. firstView and lastView are
        // exposed only as View, and callers must cast them to reach type-specific methods.
        View firstView2 = ViewBindings.findChildViewById(rootView2, i);
        if (firstView2 != null) {
            i = ViewIds.titleText;
            // Only titleText is cast, so a non-TextView carrying ViewIds.titleText throws
            // ClassCastException instead of the missing-view exception.
            TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (titleText2 != null) {
                i = ViewIds.infoLastView;
                View lastView2 = ViewBindings.findChildViewById(rootView2, i);
                if (lastView2 != null) {
                    return new InfoRowBinding(rootView2, firstView2, titleText2, lastView2);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
