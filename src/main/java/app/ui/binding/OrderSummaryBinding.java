/*
 * Binds a layout that is attached straight into a caller-supplied parent, so the parent itself
 * becomes the binding root. inflate adds the layout's views to parent and then calls bind on
 * parent. bind looks up ten required children by id: five guidelines, an icon image and four text
 * views. The first missing child ends binding with an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

/**
 * View binding class for order_summary views
 */
public final class OrderSummaryBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the layout was inflated into, not
     * a view declared by the layout.
     */
    @NonNull
    private final View root;

    /**
     * The five guidelines are ConstraintLayout helpers that are never drawn. Holding them allows
     * their positions to be changed at runtime, for example through setGuidelinePercent.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    private OrderSummaryBinding(@NonNull View root, @NonNull Guideline startGuideline, @NonNull Guideline centerGuideline, @NonNull Guideline endGuideline, @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView detailText) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the new views to parent and returns parent. The
        // returned value is therefore not needed, and binding parent below finds the newly added
        // views.
        inflater.inflate(LayoutIds.order_summary, parent);
        return bind(parent);
    }

    @NonNull
    public static OrderSummaryBinding bind(@NonNull View rootView) {
        // id always holds the identifier being looked up, and each success advances it. Example:
        // if the start and center guidelines are found but summary_end_guideline is not, the break
        // exits with id equal to that identifier and the exception names it.
        int id;
        missingId: {
            id = ResourceIds.summary_start_guideline;
            // findChildViewById is generic, so this assignment casts to Guideline. A view with
            // this id but another type throws ClassCastException instead of taking the
            // missing-view path.
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline != null) {
                id = ResourceIds.summary_center_guideline;
                Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
                if (centerGuideline != null) {
                    id = ResourceIds.summary_end_guideline;
                    Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (endGuideline != null) {
                        id = ResourceIds.summary_top_guideline;
                        Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (topGuideline != null) {
                            id = ResourceIds.summary_bottom_guideline;
                            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (bottomGuideline != null) {
                                id = ResourceIds.summary_icon_image;
                                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = ResourceIds.summary_title_text;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ResourceIds.summary_subtitle_text;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.summary_value_text;
                                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                            if (valueText != null) {
                                                id = ResourceIds.summary_detail_text;
                                                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                if (detailText != null) {
                                                    return new OrderSummaryBinding((View) rootView, startGuideline, centerGuideline, endGuideline, topGuideline, bottomGuideline, iconImage, titleText, subtitleText, valueText, detailText);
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
            // Any failed check falls to here; break leaves the block so that control reaches the
            // throw below.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. If
        // the id has no resource, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
