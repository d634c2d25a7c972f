/*
 * Binds a product list item whose ConstraintLayout root holds twenty-two required child views: a
 * barrier, a group, four guidelines, two GeneralButtons, a CheckButton, eleven text views, a
 * product image and a divider. inflate creates the item, detached or added to parent, and passes
 * its root to bind. bind looks up each child by a fixed ResourceIds entry in a fixed order and
 * builds the binding only when all twenty-two are found; otherwise it throws, naming the first
 * missing id. The binding only holds references and changes none of the views itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import com.dorvano.locals.ui.view.customview.productimage.ProductImageView;
import com.dorvano.locals.uimodule.components.buttons.checkbutton.CheckButton;
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

/**
 * View binding class for product_item views
 */
public final class ProductItemBinding implements ViewBinding {
    /**
     * This is the ConstraintLayout that inflate produced or bind received. bind casts rootView to
     * this type, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Barrier, Group and the guidelines are ConstraintLayout helpers. A Barrier positions itself
     * at the edge of the views it references, a Group applies visibility to its referenced views,
     * and a Guideline is an undrawn anchor line. They are bound like ordinary views, so each must
     * also exist in the layout.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The two GeneralButtons come from separate ids, product_primary_button and
     * product_secondary_button. Swapping those ids in the layout swaps the fields without any
     * error.
     */
    @NonNull
    public final GeneralButton primaryButton;

    @NonNull
    public final GeneralButton secondaryButton;

    @NonNull
    public final CheckButton checkButton;

    /**
     * Calling setVisibility on the Group changes every view it references at once. The set of
     * views it covers is defined in the layout, not in this class.
     */
    @NonNull
    public final Group group;

    /**
     * These are the four edge guidelines. Their positions can be changed at runtime through
     * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * All eleven TextViews are required. A layout that drops any of them makes bind throw rather
     * than leaving the field null.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ProductImageView productImage;

    /**
     * Held as plain View, so any view type declared with ResourceIds.product_divider is accepted
     * without a cast failure.
     */
    @NonNull
    public final View divider;

    private ProductItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull GeneralButton primaryButton, @NonNull GeneralButton secondaryButton, @NonNull CheckButton checkButton, @NonNull Group group, @NonNull Guideline topGuideline, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull Guideline bottomGuideline, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull TextView quantityText, @NonNull TextView descriptionText, @NonNull TextView badgeText, @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView countText, @NonNull TextView totalText, @NonNull ProductImageView productImage, @NonNull View divider) {
        this.root = root;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkButton = checkButton;
        this.group = group;
        this.topGuideline = topGuideline;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.quantityText = quantityText;
        this.descriptionText = descriptionText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.countText = countText;
        this.totalText = totalText;
        this.productImage = productImage;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent contributes only layout params. Attachment is done next
        // by addView when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(LayoutIds.product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new layout's root, not parent, so the lookups run inside the item
        // only.
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; every success overwrites it with the next identifier
        // before searching. When a check fails, control drops out of the nested ifs to the break
        // with id still naming the view that was not found.
        int id;
        missingId: {
            id = ResourceIds.product_barrier;
            // Lookups run in a fixed order starting here. Example: if the barrier and both
            // GeneralButtons are found but product_check_button is missing, id equals
            // ResourceIds.product_check_button at the break and the message names that resource.
            // The later views are never searched.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ResourceIds.product_primary_button;
                GeneralButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ResourceIds.product_secondary_button;
                    GeneralButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = ResourceIds.product_check_button;
                        // findChildViewById returns a generic type inferred from the variable. A
                        // view with this id that is not a CheckButton therefore throws
                        // ClassCastException here rather than reaching the missing-view path.
                        CheckButton checkButton = ViewBindings.findChildViewById(rootView, id);
                        if (checkButton != null) {
                            id = ResourceIds.product_group;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ResourceIds.product_top_guideline;
                                Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (topGuideline != null) {
                                    id = ResourceIds.product_left_guideline;
                                    Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
                                    if (leftGuideline != null) {
                                        id = ResourceIds.product_right_guideline;
                                        Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
                                        if (rightGuideline != null) {
                                            id = ResourceIds.product_bottom_guideline;
                                            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomGuideline != null) {
                                                id = ResourceIds.product_title_text;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = ResourceIds.product_subtitle_text;
                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = ResourceIds.product_price_text;
                                                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                        if (priceText != null) {
                                                            id = ResourceIds.product_old_price_text;
                                                            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
                                                            if (oldPriceText != null) {
                                                                id = ResourceIds.product_quantity_text;
                                                                TextView quantityText = ViewBindings.findChildViewById(rootView, id);
                                                                if (quantityText != null) {
                                                                    id = ResourceIds.product_description_text;
                                                                    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (descriptionText != null) {
                                                                        id = ResourceIds.product_badge_text;
                                                                        TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (badgeText != null) {
                                                                            id = ResourceIds.product_status_text;
                                                                            TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (statusText != null) {
                                                                                id = ResourceIds.product_note_text;
                                                                                TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (noteText != null) {
                                                                                    id = ResourceIds.product_count_text;
                                                                                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (countText != null) {
                                                                                        id = ResourceIds.product_total_text;
                                                                                        TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (totalText != null) {
                                                                                            id = ResourceIds.product_image;
                                                                                            ProductImageView productImage = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (productImage != null) {
                                                                                                id = ResourceIds.product_divider;
                                                                                                // This is the last of the twenty-two lookups.
                                                                                                // Reaching the return below requires it and every
                                                                                                // earlier lookup to be non-null.
                                                                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (divider != null) {
                                                                                                    // The cast to ConstraintLayout is the only type
                                                                                                    // check on the root itself. A root of another type
                                                                                                    // passes all the child lookups and fails only here.
                                                                                                    return new ProductItemBinding((ConstraintLayout) rootView, barrier, primaryButton, secondaryButton, checkButton, group, topGuideline, leftGuideline, rightGuideline, bottomGuideline, titleText, subtitleText, priceText, oldPriceText, quantityText, descriptionText, badgeText, statusText, noteText, countText, totalText, productImage, divider);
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
            // Reached only after some lookup returned null; break leaves the labeled block so that
            // the throw below reports id.
            break missingId;
        }
        // The NullPointerException carries the resource name from getResourceName, the full
        // package:id/name of the missing view. An id unknown to the resources makes
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
