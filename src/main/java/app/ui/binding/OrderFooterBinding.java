/*
 * Binds the views of an order footer layout: a content layout, a separator, primary and secondary
 * order buttons and an items list, all under a ConstraintLayout root. bind looks up the five child
 * views by id in a fixed order and throws on the first one missing; it casts the root only after
 * all five are found. The inflate overloads inflate the footer layout and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.dorvano.locals.ui.view.customview.orderbutton.OrderButton;

public final class OrderFooterBinding implements ViewBinding {

    /**
     * Exposed through getRoot; bind stores this same view in container as well.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final OrderButton primaryButton;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final OrderButton secondaryButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Private, and bind is its only caller, so an instance always has every view resolved.
     */
    private OrderFooterBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View separator,
            @NonNull OrderButton primaryButton,
            @NonNull RecyclerView itemsList,
            @NonNull OrderButton secondaryButton,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.primaryButton = primaryButton;
        this.itemsList = itemsList;
        this.secondaryButton = secondaryButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderFooterBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that the failure path can name the view that
        // was not found.
        int id;
        id = ResourceIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator != null) {
                id = ResourceIds.primaryButton;
                OrderButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ResourceIds.itemsList;
                    RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
                    if (itemsList != null) {
                        id = ResourceIds.secondaryButton;
                        OrderButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            // The cast happens only after all five lookups succeed. A missing
                            // child is therefore reported before a wrong root type can raise
                            // ClassCastException.
                            ConstraintLayout container = (ConstraintLayout) rootView;
                            return new OrderFooterBinding(container, contentLayout, separator, primaryButton, itemsList, secondaryButton, container);
                        }
                    }
                }
            }
        }
        // For example, if contentLayout, separator and primaryButton resolve but itemsList does
        // not, id is ResourceIds.itemsList and secondaryButton is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment. With no parent to generate layout params, the layout
        // params declared on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params. addView below attaches the
        // root when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.orderFooter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
