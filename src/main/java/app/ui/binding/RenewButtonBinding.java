/*
 * Binds a view with a LinearLayout root that holds a RenewButtonView and a title TextView. Only
 * bind is provided, so the caller passes an already inflated view, and a missing child ends in a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.dorvano.locals.ui.view.customview.RenewButtonView;

public final class RenewButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RenewButtonView renewButton;
    public final TextView title;

    private RenewButtonBinding(@NonNull LinearLayout rootView, @NonNull RenewButtonView renewButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.renewButton = renewButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static RenewButtonBinding bind(@NonNull View view) {
        // The ids use underscores (renew_button, renew_title) while the fields are renewButton and
        // title. id tracks the current lookup, so a missing title is reported as R.id.renew_title.
        int id = R.id.renew_button;
        RenewButtonView renewButton = ViewBindings.findChildViewById(view, id);
        if (null != renewButton) {
            id = R.id.renew_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (null != title) {
                // The LinearLayout cast runs only once both children resolve.
                return new RenewButtonBinding((LinearLayout) view, renewButton, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
