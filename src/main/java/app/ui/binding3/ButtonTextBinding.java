/*
 * Fills a caller-supplied parent with a layout, then collects three required children of that
 * parent into public fields: a guideline, a GeneralButton and a subtitle TextView. inflate must
 * receive a non-null parent, and the two-argument inflate attaches the new views to it. bind
 * therefore runs on the parent, and getRoot returns that parent rather than a new view. bind
 * checks each child in a fixed order and stops at the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
    private final View rootView;

    public final Guideline guideline;

    public final GeneralButton actionButton;

    public final TextView subtitleText;

    private ButtonTextBinding(View rootView2, Guideline guideline2, GeneralButton actionButton2,
            TextView subtitleText2) {
        this.rootView = rootView2;
        this.guideline = guideline2;
        this.actionButton = actionButton2;
        this.subtitleText = subtitleText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.buttonText, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ButtonTextBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.rowStartGuideline;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
        if (guideline2 != null) {
            // Example: if the guideline is found but no child carries ViewIds.actionButton, i
            // still holds that id when the nested ifs fall through, so the exception names
            // actionButton and subtitleText is never looked up.
            i = ViewIds.actionButton;
            GeneralButton actionButton2 = (GeneralButton) ViewBindings.findChildViewById(rootView2, i);
            if (actionButton2 != null) {
                i = ViewIds.subtitleText;
                TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (subtitleText2 != null) {
                    return new ButtonTextBinding(rootView2, guideline2, actionButton2, subtitleText2);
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
