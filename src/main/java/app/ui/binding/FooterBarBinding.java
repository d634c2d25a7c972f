/*
 * Binds a footer bar layout's root and four child views into typed fields, looking each child up
 * by id once so callers avoid repeated searches. bind is the only way to build it, and it either
 * returns a fully populated binding or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.ui.view.customview.productimage.ProductImageView;

import app.resids.R;

/**
 * Binding for footer_bar, included by ButtonBarBinding under the id footer_bar: a product image
 * and three texts.
 */
public final class FooterBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's root
     * must be one.
     */
    private final ConstraintLayout root;
    public final ProductImageView productImage;
    public final TextView descriptionText;
    public final TextView imageText;
    public final TextView priceText;

    private FooterBarBinding(ConstraintLayout root, ProductImageView productImage,
            TextView descriptionText, TextView imageText, TextView priceText) {
        this.root = root;
        this.productImage = productImage;
        this.descriptionText = descriptionText;
        this.imageText = imageText;
        this.priceText = priceText;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    public static FooterBarBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails and control falls through,
        // id still names the missing view. For example, if the description text is absent, the
        // message names footer_description_text.
        int id = R.id.footer_product_image;
        ProductImageView productImage = ViewBindings.findChildViewById(view, id);
        if (productImage != null) {
            id = R.id.footer_description_text;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText != null) {
                id = R.id.footer_image_text;
                TextView imageText = ViewBindings.findChildViewById(view, id);
                if (imageText != null) {
                    id = R.id.footer_price_text;
                    TextView priceText = ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        // Reached only when all four lookups found a view; a root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        return new FooterBarBinding((ConstraintLayout) view, productImage,
                                descriptionText, imageText, priceText);
                    }
                }
            }
        }
        // getResourceName turns the failed int id into its package:type/name form for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
