/*
 * Inflates a progress layout into a given parent and binds its ProgressBar and two TextViews.
 * inflate rejects a null parent, attaches the views and binds the parent, so getRoot returns the
 * parent. bind requires all three in the order bar, first text, second text, and throws naming the
 * first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
    private final View rootView;

    public final ProgressBar progressBar;

    public final TextView firstText;

    public final TextView secondText;

    private ProgressBinding(View rootView2, ProgressBar progressBar2, TextView firstText2,
            TextView secondText2) {
        this.rootView = rootView2;
        this.progressBar = progressBar2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            // parent is non-null here, so the two-argument inflate attaches to it. Calling inflate
            // twice with the same parent adds a second copy of the views, and the lookups may then
            // match the earlier copy.
            inflater.inflate(LayoutIds.progress, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ProgressBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.progressBar;
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, i);
        if (progressBar2 != null) {
            i = ViewIds.progressFirstText;
            TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (firstText2 != null) {
                i = ViewIds.progressSecondText;
                TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (secondText2 != null) {
                    return new ProgressBinding(rootView2, progressBar2, firstText2, secondText2);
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
