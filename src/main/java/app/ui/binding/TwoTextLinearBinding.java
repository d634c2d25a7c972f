/*
 * Binds a LinearLayout root with a primary and a secondary text. Only bind is offered, so the
 * caller must supply an already created view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.R;

public final class TwoTextLinearBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;

    private TwoTextLinearBinding(LinearLayout root, TextView tt, TextView st) {
        this.root = root;
        this.titleText = tt;
        this.subtitleText = st;
    }

    @Override
    public LinearLayout getRoot() { return root; }

    /**
     * primary_text fills titleText and secondary_text fills subtitleText. The first missing ID is
     * named in the exception. A root that is not a LinearLayout fails at the cast, after both
     * lookups.
     */
    public static TwoTextLinearBinding bind(View view) {
        int id = R.id.primary_text;
        TextView tt = ViewBindings.findChildViewById(view, id);
        if (tt == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        id = R.id.secondary_text;
        TextView st = ViewBindings.findChildViewById(view, id);
        if (st == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new TwoTextLinearBinding((LinearLayout) view, tt, st);
    }
}
