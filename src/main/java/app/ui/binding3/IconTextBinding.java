/*
 * Binds a ConstraintLayout-rooted layout made of an icon ImageView and a caption TextView. The
 * no-parent inflate delegates to the three-argument form. That form inflates detached, optionally
 * adds the view to the parent, then calls bind on the inflated view. bind requires both children,
 * throws with the first missing id's resource name, and casts the root so getRoot can return a
 * ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextView captionText;

    private IconTextBinding(ConstraintLayout rootView2, ImageView iconImage2,
            TextView captionText2) {
        this.rootView = rootView2;
        this.iconImage = iconImage2;
        this.captionText = captionText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and attach false, the view is created without layout params from any
     * parent and is left for the caller to place.
     */
    public static IconTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static IconTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.iconText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IconTextBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.iconImage;
        ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (iconImage2 != null) {
            i = ViewIds.captionText;
            TextView captionText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (captionText2 != null) {
                // A root that is not a ConstraintLayout makes this cast throw ClassCastException
                // even when both children were found.
                return new IconTextBinding((ConstraintLayout) rootView2, iconImage2, captionText2);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
