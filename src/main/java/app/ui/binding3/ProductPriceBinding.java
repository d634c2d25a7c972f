/*
 * Inflates a product price layout into a given parent and collects fourteen required views: two
 * GeneralButtonWithPrice buttons, four guidelines, two constraint Groups, three images and three
 * texts. inflate throws for a null parent, attaches the layout's views to it and binds the parent,
 * which getRoot returns. bind is one deep chain of lookups in the same order as the constructor
 * parameters. The holder is built only when every lookup succeeds; otherwise a single exception
 * names the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButtonWithPrice;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPriceBinding implements ViewBinding {
    private final View rootView;

    public final GeneralButtonWithPrice priceButton;

    public final GeneralButtonWithPrice secondPriceButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final Group primaryGroup;

    public final Group secondaryGroup;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Parameter names match the field names, so each assignment needs this. to reach the field.
     * Without it the parameter would be assigned to itself and the final field left unset, which
     * the compiler rejects.
     */
    private ProductPriceBinding(View rootView2, GeneralButtonWithPrice priceButton,
            GeneralButtonWithPrice secondPriceButton, Guideline startGuideline,
            Guideline endGuideline, Guideline topGuideline, Guideline bottomGuideline,
            Group primaryGroup, Group secondaryGroup, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView2;
        this.priceButton = priceButton;
        this.secondPriceButton = secondPriceButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ProductPriceBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            // Views the parent held before this call are its children too, so the lookups below
            // scan them together with the newly inflated ones.
            inflater.inflate(LayoutIds.productPrice, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ProductPriceBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.priceButton;
        GeneralButtonWithPrice priceButton = (GeneralButtonWithPrice) ViewBindings.findChildViewById(rootView2, i);
        if (priceButton != null) {
            i = ViewIds.secondPriceButton;
            GeneralButtonWithPrice secondPriceButton = (GeneralButtonWithPrice) ViewBindings.findChildViewById(rootView2, i);
            if (secondPriceButton != null) {
                // These guidelines use the unprefixed startGuideline, endGuideline, topGuideline
                // and bottomGuideline ids, the same ones GuidedTextBinding uses, unlike the
                // row-prefixed ids of the row bindings.
                i = ViewIds.startGuideline;
                Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                if (startGuideline != null) {
                    i = ViewIds.endGuideline;
                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                    if (endGuideline != null) {
                        i = ViewIds.topGuideline;
                        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                        if (topGuideline != null) {
                            i = ViewIds.bottomGuideline;
                            Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                            if (bottomGuideline != null) {
                                i = ViewIds.primaryGroup;
                                // Group is a ConstraintLayout helper, so finding it only confirms
                                // the helper is in the tree; this binding does not record which
                                // views it references.
                                Group primaryGroup = (Group) ViewBindings.findChildViewById(rootView2, i);
                                if (primaryGroup != null) {
                                    i = ViewIds.secondaryGroup;
                                    Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView2, i);
                                    if (secondaryGroup != null) {
                                        // Image and text lookups use product-prefixed ids,
                                        // distinct from the imageText-prefixed ids that
                                        // ImageTextBinding looks up.
                                        i = ViewIds.productFirstImage;
                                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                        if (firstImage != null) {
                                            i = ViewIds.productSecondImage;
                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                            if (secondImage != null) {
                                                i = ViewIds.productThirdImage;
                                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                if (thirdImage != null) {
                                                    i = ViewIds.productFirstText;
                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                    if (firstText != null) {
                                                        i = ViewIds.productSecondText;
                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                        if (secondText != null) {
                                                            i = ViewIds.productThirdText;
                                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                            if (thirdText != null) {
                                                                // Argument order matches the parameter list exactly.
                                                                // Several neighbours share a type (two buttons, four
                                                                // guidelines, two groups, three images, three
                                                                // texts), so a misplaced argument would compile and
                                                                // wire the wrong view to a field.
                                                                return new ProductPriceBinding(rootView2
                                                                        , priceButton, secondPriceButton, startGuideline, endGuideline, topGuideline, bottomGuideline, primaryGroup, secondaryGroup, firstImage, secondImage, thirdImage, firstText, secondText, thirdText
                                                                );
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
            }
        }
        // The resource name is resolved from i at throw time. getResourceName itself throws
        // Resources.NotFoundException if i has no resource entry.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
