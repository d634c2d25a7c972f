/*
 * Provides a binding for a layout consisting only of an OrderStatusCardView, which serves as both
 * root and orderStatusCardView. inflate builds the view from LayoutIds.order_status_card_view and
 * calls bind, so both factories return a binding over the same cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.ui.view.customview.orderstatuscard.OrderStatusCardView;

/**
 * View binding class for OrderStatusCardView views
 */
public final class OrderStatusCardViewBinding implements ViewBinding {
    @NonNull
    private final OrderStatusCardView root;

    @NonNull
    public final OrderStatusCardView orderStatusCardView;

    private OrderStatusCardViewBinding(@NonNull OrderStatusCardView root,
            @NonNull OrderStatusCardView orderStatusCardView) {
        this.root = root;
        this.orderStatusCardView = orderStatusCardView;
    }

    @Override
    @NonNull
    public OrderStatusCardView getRoot() {
        return root;
    }

    @NonNull
    public static OrderStatusCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attachment happens next, and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(LayoutIds.order_status_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderStatusCardViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException here, before any binding is
        // created.
        OrderStatusCardView orderStatusCardView = (OrderStatusCardView) rootView;

        return new OrderStatusCardViewBinding((OrderStatusCardView) rootView, orderStatusCardView);
    }
}
