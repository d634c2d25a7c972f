/*
 * Binds the label_guidelines layout, four guidelines and a label, with no root view of its own.
 * inflate inserts the layout's children into the required parent and binds parent, so getRoot
 * returns the caller's container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class LabelGuidelinesBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever parent was passed in; no cast is applied.
     */
    private final View rootView;
    public final Guideline leftGuideline;
    public final Guideline topGuideline;
    public final Guideline rightGuideline;
    public final Guideline bottomGuideline;
    public final TextView labelView;

    private LabelGuidelinesBinding(View rootView, Guideline leftGuideline, Guideline topGuideline, Guideline rightGuideline, Guideline bottomGuideline, TextView labelView) {
        this.rootView  = rootView;
        this.leftGuideline  = leftGuideline;
        this.topGuideline  = topGuideline;
        this.rightGuideline  = rightGuideline;
        this.bottomGuideline  = bottomGuideline;
        this.labelView  = labelView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Field names and ids differ here: leftGuideline is found by startGuideline and rightGuideline
     * by endGuideline. Lookups go start, top, end, bottom, label, and i tracks the current one. A
     * layout missing only bottomGuideline therefore yields a message naming bottomGuideline.
     */
    public static LabelGuidelinesBinding bind(View rootView) {
        int i = R.id.startGuideline;
        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (leftGuideline != null) {
            i = R.id.topGuideline;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (topGuideline != null) {
                i = R.id.endGuideline;
                Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (rightGuideline != null) {
                    i = R.id.bottomGuideline;
                    Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (bottomGuideline != null) {
                        i = R.id.labelView;
                        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (labelView != null) {
                            return new LabelGuidelinesBinding(rootView, leftGuideline, topGuideline, rightGuideline, bottomGuideline, labelView);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        // A missing view surfaces as a NullPointerException, so callers that want to catch a
        // layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LabelGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the children to parent at once, which is why parent,
        // not an inflated view, is passed to bind.
        inflater.inflate(R.layout.label_guidelines, parent);
        return bind(parent);
    }
}
