/*
 * Binds the views of a delivery-type layout: a back button, four guidelines, a group, four text
 * views and a delivery-type view. These views are inflated straight into a caller's parent rather
 * than under a root of their own. inflate adds the layout to the given parent and then runs bind
 * on that parent, so the parent becomes the binding's root. bind looks up each required view in a
 * fixed order and throws on the first miss, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.dorvano.locals.uimodule.components.buttons.imagebutton.ImageButton;
import com.dorvano.locals.uimodule.components.deliverytype.DeliveryTypeView;

public final class DeliveryTypeBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever view bind was given. After inflate, that is the
     * caller's parent ViewGroup, not a view created by this layout.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final DeliveryTypeView deliveryType;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so only bind creates instances, and only after every lookup succeeded. The
     * parameter order differs from the field declaration order, so a new view must be added to
     * this list, the assignments and the call in bind at matching positions.
     */
    private DeliveryTypeBinding(
            @NonNull View root,
            @NonNull ImageButton backButton,
            @NonNull Guideline bottomGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline topGuideline,
            @NonNull Guideline startGuideline,
            @NonNull Group group,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull DeliveryTypeView deliveryType
    ) {
        this.root = root;
        this.backButton = backButton;
        this.bottomGuideline = bottomGuideline;
        this.centerGuideline = centerGuideline;
        this.topGuideline = topGuideline;
        this.group = group;
        this.firstText = firstText;
        this.deliveryType = deliveryType;
        this.secondText = secondText;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup returns null, the nested ifs fall
        // through with id unchanged, and the error below uses it to report which view was missing.
        int id;
        id = ResourceIds.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ResourceIds.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline != null) {
                id = ResourceIds.centerGuideline;
                Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
                if (centerGuideline != null) {
                    id = ResourceIds.topGuideline;
                    Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (topGuideline != null) {
                        id = ResourceIds.startGuideline;
                        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (startGuideline != null) {
                            id = ResourceIds.group;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ResourceIds.firstText;
                                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                if (firstText != null) {
                                    id = ResourceIds.secondText;
                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                    if (secondText != null) {
                                        // The titleText and subtitleText fields are filled from
                                        // the deliveryTitleText and deliverySubtitleText ids, not
                                        // from ids named like the fields.
                                        id = ResourceIds.deliveryTitleText;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ResourceIds.deliverySubtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = ResourceIds.deliveryType;
                                                DeliveryTypeView deliveryType = ViewBindings.findChildViewById(rootView, id);
                                                if (deliveryType != null) {
                                                    // rootView is stored uncast, so bind accepts any
                                                    // View that contains all eleven required children.
                                                    return new DeliveryTypeBinding(rootView, backButton, bottomGuideline, centerGuideline, topGuideline, startGuideline, group, firstText, secondText, titleText, subtitleText, deliveryType);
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
        // Reached only when a lookup returned null. For example, if the group is absent, id is
        // ResourceIds.group, and firstText and the views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this two-argument form is offered, because the layout's views need an existing parent
     * to be inflated into.
     */
    @NonNull
    public static DeliveryTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The explicit check makes a null parent fail here with the message "parent", before the
        // inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this inflate overload attaches the inflated views to parent.
        // bind then searches parent's whole hierarchy, not just the newly added views.
        inflater.inflate(LayoutIds.deliveryType, parent);
        return bind(parent);
    }
}
