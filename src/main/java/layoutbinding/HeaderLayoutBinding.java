/*
 * Binds an icon, an arrow and three text views of a header layout to typed fields. Only the
 * three-argument inflate exists here, so callers always state a parent and whether to attach. It
 * inflates from LayoutIds.headerLayout unattached, optionally adds the root with addView, and
 * passes it to bind, which looks each child up in order and builds the instance.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.ViewFinder;

import res.LayoutIds;
import res.ViewIds;

public final class HeaderLayoutBinding implements LayoutBinding {

    /**
     * Root given to bind, cast to ConstraintLayout, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private HeaderLayoutBinding(
            ConstraintLayout rootView,
            ImageView iconImage,
            ImageView arrowImage,

            TextView titleText,
            TextView subtitleText,
            TextView footerText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this root rather than the parent; a
        // null parent is usable only with attachToParent false.
        View root = inflater.inflate(LayoutIds.headerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // looks up every child view; throws naming the first id that is missing
    public static HeaderLayoutBinding bind(View rootView) {
        // id always names the lookup in progress, so the throw after the block reports the first
        // missing view.
        int id = ViewIds.iconImage;
        missingId:
        {
            ImageView iconImage = (ImageView) ViewFinder.findChildView(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.arrowImage;
            ImageView arrowImage = (ImageView) ViewFinder.findChildView(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // titleText is read from headerTitleText.
            id = ViewIds.headerTitleText;
            TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = (TextView) ViewFinder.findChildView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Casting the root here fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new HeaderLayoutBinding((ConstraintLayout) rootView, iconImage, arrowImage, titleText, subtitleText, footerText);
        }
        // For example, a missing footerText leaves id at ViewIds.footerText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
