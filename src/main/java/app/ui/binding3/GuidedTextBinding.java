/*
 * Inflates a text label framed by four guidelines into a supplied parent and binds those five
 * views as public fields. inflate throws for a null parent, attaches the layout's views to it and
 * passes the parent to bind, so getRoot yields the parent. bind requires every view and reports
 * the first absent id in its lookup order.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidedTextBinding implements ViewBinding {
    private final View rootView;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final TextView labelText;

    private GuidedTextBinding(View rootView2, Guideline topGuideline2, Guideline bottomGuideline2,
            Guideline startGuideline2, Guideline endGuideline2, TextView labelText2) {
        this.rootView = rootView2;
        this.topGuideline = topGuideline2;
        this.bottomGuideline = bottomGuideline2;
        this.startGuideline = startGuideline2;
        this.endGuideline = endGuideline2;
        this.labelText = labelText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static GuidedTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.guidedText, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static GuidedTextBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.startGuideline;
        Guideline startGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
        if (startGuideline2 != null) {
            i = ViewIds.endGuideline;
            Guideline endGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
            if (endGuideline2 != null) {
                i = ViewIds.topGuideline;
                Guideline topGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                if (topGuideline2 != null) {
                    i = ViewIds.bottomGuideline;
                    Guideline bottomGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                    if (bottomGuideline2 != null) {
                        i = ViewIds.labelText;
                        TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                        if (labelText2 != null) {
                            // The constructor takes top, bottom, start, end, label, which differs
                            // from the lookup order. All four guidelines share one type, so a
                            // swapped argument would still compile and silently store a guideline
                            // in the wrong field; any reordering must keep each value in its
                            // matching parameter slot.
                            return new GuidedTextBinding(rootView2, topGuideline2, bottomGuideline2, startGuideline2, endGuideline2, labelText2
                            );
                        }
                    }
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
