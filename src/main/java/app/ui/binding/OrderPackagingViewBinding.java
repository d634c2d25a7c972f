/*
 * Wraps an inflated OrderPackagingView root in a ViewBinding, storing it once as root and once as
 * orderPackagingView. inflate inflates LayoutIds.order_packaging_view and delegates to bind. bind
 * rejects null with a NullPointerException and casts the view, so its argument must be an
 * OrderPackagingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.ui.view.customview.orderpackaging.OrderPackagingView;

/**
 * View binding class for OrderPackagingView views
 */
public final class OrderPackagingViewBinding implements ViewBinding {
    @NonNull
    private final OrderPackagingView root;

    @NonNull
    public final OrderPackagingView orderPackagingView;

    private OrderPackagingViewBinding(@NonNull OrderPackagingView root,
            @NonNull OrderPackagingView orderPackagingView) {
        this.root = root;
        this.orderPackagingView = orderPackagingView;
    }

    @Override
    @NonNull
    public OrderPackagingView getRoot() {
        return root;
    }

    @NonNull
    public static OrderPackagingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view by itself; the attachToParent flag alone decides
        // whether addView runs. A null parent with that flag set would fail at addView.
        View root = inflater.inflate(LayoutIds.order_packaging_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPackagingViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        OrderPackagingView orderPackagingView = (OrderPackagingView) rootView;

        return new OrderPackagingViewBinding((OrderPackagingView) rootView, orderPackagingView);
    }
}
