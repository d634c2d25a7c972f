/*
 * Binds a layout whose root is an OrderInfoCardView and exposes it as orderInfoCardView, the same
 * object that getRoot returns. Callers use inflate to create a fresh view, or bind to wrap one
 * already built; both paths end in bind's null check and cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.ui.view.customview.orderinfocard.OrderInfoCardView;

/**
 * View binding class for OrderInfoCardView views
 */
public final class OrderInfoCardViewBinding implements ViewBinding {
    @NonNull
    private final OrderInfoCardView root;

    @NonNull
    public final OrderInfoCardView orderInfoCardView;

    private OrderInfoCardViewBinding(@NonNull OrderInfoCardView root,
            @NonNull OrderInfoCardView orderInfoCardView) {
        this.root = root;
        this.orderInfoCardView = orderInfoCardView;
    }

    @Override
    @NonNull
    public OrderInfoCardView getRoot() {
        return root;
    }

    @NonNull
    public static OrderInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the new view detached while still giving it
        // layout params from parent. The addView call below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.order_info_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderInfoCardViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting fails with ClassCastException for any other root type, before a binding exists.
        OrderInfoCardView orderInfoCardView = (OrderInfoCardView) rootView;

        return new OrderInfoCardViewBinding((OrderInfoCardView) rootView, orderInfoCardView);
    }
}
