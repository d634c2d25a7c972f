/*
 * Binds the image_title layout: an overlay, four guidelines, an icon, a MiniProgressView, a
 * thumbnail, an EditText and a title under a ConstraintLayout. inflate creates the tree detached,
 * attaches it to parent only if asked, and hands the tree's root to bind. bind finds the ten
 * children in sequence and returns a binding only when all exist, so a returned binding never has
 * null fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.miniprogressview.MiniProgressView;

public final class ImageTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so its lookup needs no cast.
     */
    public final View overlayView;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final ImageView iconView;
    public final MiniProgressView progressView;
    public final ImageView thumbnailView;
    public final EditText inputField;
    public final TextView titleView;

    private ImageTitleBinding(ConstraintLayout rootView, View overlayView, Guideline startGuideline, Guideline topGuideline, Guideline endGuideline, Guideline bottomGuideline, ImageView iconView, MiniProgressView progressView, ImageView thumbnailView, EditText inputField, TextView titleView) {
        this.rootView  = rootView;
        this.overlayView  = overlayView;
        this.startGuideline  = startGuideline;
        this.topGuideline  = topGuideline;
        this.endGuideline  = endGuideline;
        this.bottomGuideline  = bottomGuideline;
        this.iconView  = iconView;
        this.progressView  = progressView;
        this.thumbnailView  = thumbnailView;
        this.inputField  = inputField;
        this.titleView  = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each successful lookup nests the next, and i is reassigned just before every search, so the
     * shared throw after the nest names whichever id failed first. Example: with the overlay and
     * all four guidelines present but iconView absent, i is R.id.iconView when control falls out
     * of the nest. The remaining lookups are then never run.
     */
    public static ImageTitleBinding bind(View rootView) {
        int i = R.id.imageOverlay;
        View overlayView = ViewBindings.findChildViewById(rootView, i);
        if (overlayView != null) {
            i = R.id.startGuideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (startGuideline != null) {
                i = R.id.topGuideline;
                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (topGuideline != null) {
                    i = R.id.endGuideline;
                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (endGuideline != null) {
                        i = R.id.bottomGuideline;
                        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                        if (bottomGuideline != null) {
                            i = R.id.iconView;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (iconView != null) {
                                i = R.id.progressView;
                                MiniProgressView progressView = (MiniProgressView) ViewBindings.findChildViewById(rootView, i);
                                if (progressView != null) {
                                    i = R.id.thumbnailView;
                                    ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (thumbnailView != null) {
                                        i = R.id.inputField;
                                        EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, i);
                                        if (inputField != null) {
                                            // The title is looked up under the id imageTitleView,
                                            // not titleView, so the layout's id for it must stay
                                            // imageTitleView.
                                            i = R.id.imageTitleView;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (titleView != null) {
                                                // The cast of rootView to ConstraintLayout happens
                                                // only after all children are found; a root of
                                                // another type then throws ClassCastException.
                                                return new ImageTitleBinding((ConstraintLayout) rootView, overlayView, startGuideline, topGuideline, endGuideline, bottomGuideline, iconView, progressView, thumbnailView, inputField, titleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message. Only the first missing id
        // is reported, even if several are absent.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // while leaving attachment to the next line. That line uses parent only when
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.image_title, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
