/*
 * Binds the product_card layout, whose twelve views are placed into a parent the caller supplies:
 * overlay, count and add buttons, title, border view, divider, price, image, discount, spacer, old
 * price and badge. inflate adds the layout's children to parent and binds parent, so the parent
 * doubles as root. bind finds every child by id and either returns a fully populated binding or
 * throws for the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.buttons.countbutton.CountButton;
import com.dorvano.locals.uimodule.components.buttons.imagebutton.ImageButton;
import com.dorvano.locals.uimodule.components.customimage.CustomImageView;
import com.dorvano.locals.uimodule.components.gridproduct.GADrawBorderView;

public final class ProductCardBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, not a view from the layout, because the layout's
     * children are added into it.
     */
    private final View rootView;
    public final View overlayView;
    public final CountButton countButton;
    public final TextView titleView;
    public final GADrawBorderView borderView;
    public final ImageButton addButton;
    public final View divider;
    public final TextView priceView;
    public final CustomImageView imageView;
    public final TextView discountView;
    public final Space spacer;
    public final TextView oldPriceView;
    public final TextView badgeView;

    private ProductCardBinding(View rootView, View overlayView, CountButton countButton, TextView titleView, GADrawBorderView borderView, ImageButton addButton, View divider, TextView priceView, CustomImageView imageView, TextView discountView, Space spacer, TextView oldPriceView, TextView badgeView) {
        this.rootView  = rootView;
        this.overlayView  = overlayView;
        this.countButton  = countButton;
        this.titleView  = titleView;
        this.borderView  = borderView;
        this.addButton  = addButton;
        this.divider  = divider;
        this.priceView  = priceView;
        this.imageView  = imageView;
        this.discountView  = discountView;
        this.spacer  = spacer;
        this.oldPriceView  = oldPriceView;
        this.badgeView  = badgeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Twelve lookups nest in the order overlay, count button, title, border, add button, divider,
     * price, image, discount, spacer, old price, badge. i is set before each one, so when control
     * reaches the throw it holds the failing id.
     */
    public static ProductCardBinding bind(View rootView) {
        int i = R.id.overlayView;
        View overlayView = ViewBindings.findChildViewById(rootView, i);
        if (overlayView != null) {
            i = R.id.countButton;
            CountButton countButton = (CountButton) ViewBindings.findChildViewById(rootView, i);
            if (countButton != null) {
                i = R.id.titleView;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (titleView != null) {
                    i = R.id.borderView;
                    GADrawBorderView borderView = (GADrawBorderView) ViewBindings.findChildViewById(rootView, i);
                    if (borderView != null) {
                        i = R.id.addButton;
                        ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                        if (addButton != null) {
                            i = R.id.divider;
                            // divider and overlayView are kept as plain View, so their lookups
                            // have no cast. Every other lookup casts, and throws
                            // ClassCastException if it finds a view of another type.
                            View divider = ViewBindings.findChildViewById(rootView, i);
                            if (divider != null) {
                                i = R.id.priceView;
                                TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (priceView != null) {
                                    i = R.id.imageView;
                                    CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView != null) {
                                        i = R.id.discountView;
                                        TextView discountView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (discountView != null) {
                                            i = R.id.spacer;
                                            // The spacer is required like any other child: a
                                            // layout without it makes bind throw even when every
                                            // other view exists.
                                            Space spacer = (Space) ViewBindings.findChildViewById(rootView, i);
                                            if (spacer != null) {
                                                i = R.id.oldPriceView;
                                                TextView oldPriceView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (oldPriceView != null) {
                                                    i = R.id.badgeView;
                                                    TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (badgeView != null) {
                                                        // Reached only when all twelve lookups succeed, so
                                                        // every field of the returned binding is non-null.
                                                        return new ProductCardBinding(rootView, overlayView, countButton, titleView, borderView, addButton, divider, priceView, imageView, discountView, spacer, oldPriceView, badgeView);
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
        }
        // Example: with overlay through divider found and priceView absent, i equals
        // R.id.priceView here and the message names that resource. The image, discount and later
        // views are not searched.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast on a null parent, before the inflater is asked to attach children to it.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.product_card, parent);
        // Binding parent works because the two-argument inflate has already attached the children
        // to it.
        return bind(parent);
    }
}
