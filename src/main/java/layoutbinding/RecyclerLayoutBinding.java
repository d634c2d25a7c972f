/*
 * Binds an action button, a recycler view and a title text of one list layout to typed fields.
 * Both inflate forms inflate LayoutIds.recyclerLayout without attaching, optionally add the root
 * to a parent, and call bind, which checks the three children in order and throws on the first
 * that is missing.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvano.locals.uimodule.components.buttons.containerbutton.ContainerButton;

import binding.LayoutBinding;
import binding.ViewFinder;

import res.LayoutIds;
import res.ViewIds;

public final class RecyclerLayoutBinding implements LayoutBinding {

    private final ConstraintLayout rootView;

    public final ContainerButton actionButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    private RecyclerLayoutBinding(
            ConstraintLayout rootView,
            ContainerButton actionButton,
            RecyclerView recyclerView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        // No parent: the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the layout root, not the parent, which bind requires;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // looks up every child view; throws naming the first id that is missing
    public static RecyclerLayoutBinding bind(View rootView) {
        // id tracks the current lookup so the failure message can name it; if recyclerView is
        // absent, id is ViewIds.recyclerView when the break fires.
        int id = ViewIds.actionButton;
        missingId:
        {
            ContainerButton actionButton = (ContainerButton) ViewFinder.findChildView(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title field comes from the id recyclerTitleText.
            id = ViewIds.recyclerTitleText;
            TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new RecyclerLayoutBinding((ConstraintLayout) rootView, actionButton, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
