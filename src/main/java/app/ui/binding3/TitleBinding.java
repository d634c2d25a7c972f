/*
 * Inflates a title layout into a given parent and binds its single title TextView. inflate throws
 * on a null parent, attaches the views and binds the parent, which getRoot returns.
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

public final class TitleBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleText;

    private TitleBinding(View rootView2, TextView titleText2) {
        this.rootView = rootView2;
        this.titleText = titleText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.title, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static TitleBinding bind(View rootView2) {
        // With only one lookup, i is just the id to report. A missing title gives a
        // NullPointerException carrying that id's resource name, while a non-TextView under the id
        // fails the cast instead.
        int i = ViewIds.titleText;
        TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (titleText2 != null) {
            return new TitleBinding(rootView2, titleText2);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
