/*
 * Binds an order list row with a ConstraintLayout root. The row holds four guidelines, a divider,
 * an icon, a separator, an OrderListItemExtensionView and three text views. Only bind is offered,
 * so callers pass an already inflated row view and get back a field for each child. Every child is
 * required, and the first one absent ends binding with a NullPointerException that carries its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.dorvano.locals.ui.view.customview.orderlistextension.OrderListItemExtensionView;

public final class OrderListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The four guideline fields map, in the order start, top, middle and end, to R.id.guideline1,
     * guideline7, guideline8 and guideline9, as bind shows.
     */
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline endGuideline;
    public final View divider;
    public final ImageView icon;
    public final View separator;
    /**
     * findChildViewById is generic, so the view with R.id.extension must actually be an
     * OrderListItemExtensionView; otherwise the assignment in bind fails with ClassCastException.
     */
    public final OrderListItemExtensionView extension;
    /**
     * Same object as rootView, because bind passes the cast root view for both.
     */
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    private OrderListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline startGuideline, @NonNull Guideline topGuideline, @NonNull Guideline middleGuideline, @NonNull Guideline endGuideline, @NonNull View divider, @NonNull ImageView icon, @NonNull View separator, @NonNull OrderListItemExtensionView extension, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.divider = divider;
        this.icon = icon;
        this.separator = separator;
        this.extension = extension;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static OrderListItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after the chain falls through it still names the
        // view that was not found. If every guideline resolves but R.id.divider is absent, the
        // exception reports the divider.
        int id = R.id.guideline1;
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (null != startGuideline) {
            id = R.id.guideline7;
            Guideline topGuideline = ViewBindings.findChildViewById(view, id);
            if (null != topGuideline) {
                id = R.id.guideline8;
                Guideline middleGuideline = ViewBindings.findChildViewById(view, id);
                if (null != middleGuideline) {
                    id = R.id.guideline9;
                    Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                    if (null != endGuideline) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (null != divider) {
                            id = R.id.icon;
                            ImageView icon = ViewBindings.findChildViewById(view, id);
                            if (null != icon) {
                                id = R.id.separator;
                                View separator = ViewBindings.findChildViewById(view, id);
                                if (null != separator) {
                                    id = R.id.extension;
                                    OrderListItemExtensionView extension = ViewBindings.findChildViewById(view, id);
                                    if (null != extension) {
                                        // The root cast happens only after the eight views before
                                        // it resolve. If the root is not a ConstraintLayout, this
                                        // throws ClassCastException and the three text views are
                                        // never looked up.
                                        ConstraintLayout container = (ConstraintLayout) view;
                                        id = R.id.titleText;
                                        TextView titleText = ViewBindings.findChildViewById(view, id);
                                        if (null != titleText) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                            if (null != subtitleText) {
                                                id = R.id.priceText;
                                                TextView priceText = ViewBindings.findChildViewById(view, id);
                                                if (null != priceText) {
                                                    // The arguments must match the constructor's order:
                                                    // the guidelines go in start, top, middle, end
                                                    // order, and container fills both the root slot and
                                                    // the container slot.
                                                    return new OrderListItemBinding(container, startGuideline, topGuideline, middleGuideline, endGuideline, divider, icon, separator, extension, container, titleText, subtitleText, priceText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into a readable package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
