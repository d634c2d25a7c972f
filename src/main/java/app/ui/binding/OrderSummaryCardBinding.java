/*
 * Gives typed access to a layout whose root view is an OrderSummaryCard. inflate builds it from
 * LayoutIds.order_summary_card and bind casts the root. root and card end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.ui.view.customview.ordersummarycard.OrderSummaryCard;

public final class OrderSummaryCardBinding implements ViewBinding {
  private final OrderSummaryCard root;

  public final OrderSummaryCard card;

  private OrderSummaryCardBinding(OrderSummaryCard root, OrderSummaryCard card) {
    this.root = root;
    this.card = card;
  }

  /**
   * The narrowed return type gives callers the OrderSummaryCard without a cast.
   */
  @Override
  public OrderSummaryCard getRoot() {
    return root;
  }

  @NonNull
  public static OrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.order_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException here.
    OrderSummaryCard card = (OrderSummaryCard) rootView;
    return new OrderSummaryCardBinding((OrderSummaryCard) rootView, card);
  }
}
