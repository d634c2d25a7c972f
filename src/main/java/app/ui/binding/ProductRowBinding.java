/*
 * Binds the four views of a product row (title, subtitle and price text views plus a product
 * image) under a ConstraintLayout root. Only bind is offered, so the caller passes a view already
 * inflated from the row layout. bind looks up each child by id in order and throws on the first
 * one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.ResourceIds;

import com.dorvano.locals.ui.view.customview.productimage.ProductImageView;

public final class ProductRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ProductImageView productImage;

    /**
     * Private, and reached only from bind once all four lookups have succeeded.
     */
    private ProductRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull ProductImageView productImage
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductRowBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that the failure path knows which id was being looked
        // up.
        int id;
        id = ResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.priceText;
                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                if (priceText != null) {
                    id = ResourceIds.productImage;
                    ProductImageView productImage = ViewBindings.findChildViewById(rootView, id);
                    if (productImage != null) {
                        // Casting rootView here means a root that is not a ConstraintLayout fails
                        // with ClassCastException, but only after all four children were found.
                        return new ProductRowBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText, productImage);
                    }
                }
            }
        }
        // For example, with titleText present and subtitleText missing, id is
        // ResourceIds.subtitleText, and priceText and productImage are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
