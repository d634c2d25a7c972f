/*
 * Binds the caption_spanned layout, whose children are attached straight to a parent the caller
 * supplies, so the binding's root is that parent rather than a view of its own. inflate adds the
 * layout's children into parent and then runs bind over parent. bind finds two guidelines, a
 * caption and a SpannedTextView by id.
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

import com.dorvano.locals.uimodule.components.spannedtextview.SpannedTextView;

public final class CaptionSpannedBinding implements ViewBinding {
    private final View rootView;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final TextView captionView;
    public final SpannedTextView spannedText;

    private CaptionSpannedBinding(View rootView, Guideline leftGuideline, Guideline rightGuideline, TextView captionView, SpannedTextView spannedText) {
        this.rootView  = rootView;
        this.leftGuideline  = leftGuideline;
        this.rightGuideline  = rightGuideline;
        this.captionView  = captionView;
        this.spannedText  = spannedText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeds, and i is updated before each one. On
     * failure, i names the first missing id in the order left guideline, right guideline, caption,
     * spanned text. The root is not cast, so any View works as root.
     */
    public static CaptionSpannedBinding bind(View rootView) {
        int i = R.id.leftGuideline;
        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (leftGuideline != null) {
            i = R.id.rightGuideline;
            Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (rightGuideline != null) {
                i = R.id.captionView;
                TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (captionView != null) {
                    i = R.id.spannedCaptionText;
                    SpannedTextView spannedText = (SpannedTextView) ViewBindings.findChildViewById(rootView, i);
                    if (spannedText != null) {
                        return new CaptionSpannedBinding(rootView, leftGuideline, rightGuideline, captionView, spannedText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CaptionSpannedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is mandatory here because the inflated children are placed into it and it becomes
        // the root returned by getRoot.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.caption_spanned, parent);
        return bind(parent);
    }
}
