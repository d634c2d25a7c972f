/*
 * Gives typed access to a layout made of a single OrderGiftingView at its root. inflate creates
 * that view from LayoutIds.order_gifting_view and passes it to bind, which casts it and stores the
 * one object in both root and orderGiftingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.ui.view.customview.ordergiftingview.OrderGiftingView;

/**
 * View binding class for OrderGiftingView views
 */
public final class OrderGiftingViewBinding implements ViewBinding {
    @NonNull
    private final OrderGiftingView root;

    @NonNull
    public final OrderGiftingView orderGiftingView;

    private OrderGiftingViewBinding(@NonNull OrderGiftingView root, @NonNull OrderGiftingView orderGiftingView) {
        this.root = root;
        this.orderGiftingView = orderGiftingView;
    }

    @Override
    @NonNull
    public OrderGiftingView getRoot() {
        return root;
    }

    @NonNull
    public static OrderGiftingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout params. If
        // attachToParent is true the view is added by hand, so parent cannot be null in that case.
        View root = inflater.inflate(LayoutIds.order_gifting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderGiftingViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        OrderGiftingView orderGiftingView = (OrderGiftingView) rootView;

        return new OrderGiftingViewBinding((OrderGiftingView) rootView, orderGiftingView);
    }
}
