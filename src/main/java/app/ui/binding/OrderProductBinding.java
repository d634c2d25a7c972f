/*
 * Binds the views of an order product row under a ConstraintLayout root. These are four product
 * input views, a toggle switch, a product info row, a product image, nine text views, two
 * barriers, two guidelines, a group and two dividers. Only bind is offered, so the caller must
 * supply a view already inflated from the matching layout. bind looks up twenty-three required
 * views in a fixed order, stops at the first missing one and throws with its resource name. Only
 * when all are found does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.ResourceIds;

import com.dorvano.locals.ui.view.customview.productimage.ProductImageView;
import com.dorvano.locals.ui.view.customview.rowinfoitem.RowInfoItem;
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch;
import com.dorvano.locals.uimodule.components.productinput.ProductInputView;

public final class OrderProductBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind sets it to the view it was given, cast to ConstraintLayout, after
     * every child has been found.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references, but it is still
     * a view in the layout, so bind fails if it is absent.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final ProductInputView discountInput;

    @NonNull
    public final ProductInputView extraInput;

    @NonNull
    public final View bottomDivider;

    /**
     * A ConstraintLayout Group only references other views by id. Resolving it does not check that
     * the views it groups exist; those are checked by their own lookups.
     */
    @NonNull
    public final Group optionsGroup;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final View divider;

    @NonNull
    public final RowInfoItem productInfo;

    @NonNull
    public final TextView noteText;

    /**
     * The same image view type as in the product row binding, but here it is looked up second to
     * last rather than last.
     */
    @NonNull
    public final ProductImageView productImage;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ProductInputView priceInput;

    @NonNull
    public final ProductInputView quantityInput;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final CustomSwitch toggleSwitch;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind creates instances, and only after all twenty-three lookups succeed.
     * bind passes arguments in this parameter order, which differs from the field declaration
     * order, so adding a view means extending this list, the assignments and the call in bind
     * together.
     */
    private OrderProductBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier topBarrier,
            @NonNull Barrier bottomBarrier,
            @NonNull ProductInputView priceInput,
            @NonNull ProductInputView quantityInput,
            @NonNull Group optionsGroup,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull ProductInputView discountInput,
            @NonNull ProductInputView extraInput,
            @NonNull View divider,
            @NonNull RowInfoItem productInfo,
            @NonNull CustomSwitch toggleSwitch,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView oldPriceText,
            @NonNull TextView discountText,
            @NonNull TextView quantityText,
            @NonNull TextView noteText,
            @NonNull TextView totalText,
            @NonNull TextView labelText,
            @NonNull ProductImageView productImage,
            @NonNull View bottomDivider
    ) {
        // Only stores references; the constructor does no lookups or checks and relies on bind to
        // pass non-null views.
        this.root = root;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.optionsGroup = optionsGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.discountInput = discountInput;
        this.extraInput = extraInput;
        this.divider = divider;
        this.productInfo = productInfo;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.quantityText = quantityText;
        this.noteText = noteText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.productImage = productImage;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderProductBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When one returns null, the nested ifs fall through
        // with id unchanged, leaving the id of the first missing view for the error below.
        int id;
        // Lookup order decides what is reported when several views are missing. With both
        // topBarrier and titleText absent, only topBarrier is named, because titleText is never
        // searched.
        id = ResourceIds.topBarrier;
        Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
        if (topBarrier != null) {
            id = ResourceIds.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier != null) {
                // The four ProductInputView fields are not looked up together. priceInput and
                // quantityInput come before the group and guidelines, and discountInput and
                // extraInput come after them.
                id = ResourceIds.priceInput;
                ProductInputView priceInput = ViewBindings.findChildViewById(rootView, id);
                if (priceInput != null) {
                    id = ResourceIds.quantityInput;
                    ProductInputView quantityInput = ViewBindings.findChildViewById(rootView, id);
                    if (quantityInput != null) {
                        id = ResourceIds.optionsGroup;
                        Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
                        if (optionsGroup != null) {
                            // The guidelines are read from product-prefixed ids, so a missing
                            // guideline is reported under productStartGuideline or
                            // productEndGuideline, not under the field name.
                            id = ResourceIds.productStartGuideline;
                            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (startGuideline != null) {
                                id = ResourceIds.productEndGuideline;
                                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (endGuideline != null) {
                                    id = ResourceIds.discountInput;
                                    ProductInputView discountInput = ViewBindings.findChildViewById(rootView, id);
                                    if (discountInput != null) {
                                        id = ResourceIds.extraInput;
                                        ProductInputView extraInput = ViewBindings.findChildViewById(rootView, id);
                                        if (extraInput != null) {
                                            // divider is read from ResourceIds.productDivider.
                                            // bottomDivider is a separate view and is the very
                                            // last lookup.
                                            id = ResourceIds.productDivider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                id = ResourceIds.productInfo;
                                                RowInfoItem productInfo = ViewBindings.findChildViewById(rootView, id);
                                                if (productInfo != null) {
                                                    id = ResourceIds.toggleSwitch;
                                                    CustomSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
                                                    if (toggleSwitch != null) {
                                                        // The nine text views are resolved one after
                                                        // another, from titleText to labelText, in the same
                                                        // order as in the constructor call below.
                                                        id = ResourceIds.titleText;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            id = ResourceIds.subtitleText;
                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleText != null) {
                                                                id = ResourceIds.priceText;
                                                                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                if (priceText != null) {
                                                                    id = ResourceIds.oldPriceText;
                                                                    TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (oldPriceText != null) {
                                                                        id = ResourceIds.discountText;
                                                                        TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (discountText != null) {
                                                                            id = ResourceIds.quantityText;
                                                                            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (quantityText != null) {
                                                                                id = ResourceIds.noteText;
                                                                                TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (noteText != null) {
                                                                                    id = ResourceIds.totalText;
                                                                                    TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (totalText != null) {
                                                                                        id = ResourceIds.labelText;
                                                                                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelText != null) {
                                                                                            // productImage and bottomDivider are checked last,
                                                                                            // so a missing one is reported only after the
                                                                                            // twenty-one views before it were all found.
                                                                                            id = ResourceIds.productImage;
                                                                                            ProductImageView productImage = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (productImage != null) {
                                                                                                id = ResourceIds.bottomDivider;
                                                                                                View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomDivider != null) {
                                                                                                    // rootView is cast only after every lookup passed. A
                                                                                                    // root that is not a ConstraintLayout therefore
                                                                                                    // raises ClassCastException, not the missing-view
                                                                                                    // error, and only when the layout is otherwise
                                                                                                    // complete.
                                                                                                    return new OrderProductBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier, priceInput, quantityInput, optionsGroup, startGuideline, endGuideline, discountInput, extraInput, divider, productInfo, toggleSwitch, titleText, subtitleText, priceText, oldPriceText, discountText, quantityText, noteText, totalText, labelText, productImage, bottomDivider);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the stored id into its package:type/entry name, so the
        // message names the missing view rather than showing a number. The failure is signalled as
        // a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
