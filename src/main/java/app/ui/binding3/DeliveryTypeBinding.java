/*
 * Binds the delivery type layout, inflated into a given parent, to its icon and two texts. inflate
 * adds the layout's children to the parent and binds the parent, so getRoot returns it. bind
 * searches it for each id in turn and throws, naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binding for delivery_type_view, merged into the DeliveryTypeView given as parent: the type's icon and text.
 */
public final class DeliveryTypeBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view bind was given.
     */
    private final View rootView;
    public final ImageView iconIV;
    public final TextView deliveryTypeTV;
    public final TextView labelTV;

    private DeliveryTypeBinding(View rootView, ImageView iconIV, TextView deliveryTypeTV, TextView labelTV) {
        this.rootView = rootView;
        this.iconIV = iconIV;
        this.deliveryTypeTV = deliveryTypeTV;
        this.labelTV = labelTV;
    }

    @Override
    public View getRoot() { return rootView; }

    public static DeliveryTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws before inflating, as the layout must be attached to a parent.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.delivery_type_view, parent);
        return bind(parent);
    }

    public static DeliveryTypeBinding bind(View rootView) {
        // id tracks the lookup in progress: if iconIV is absent, the message names iconIV and the
        // two texts are never searched.
        int id = R.id.iconIV;
        ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
        if (iconIV != null) {
            id = R.id.deliveryTypeTV;
            TextView deliveryTypeTV = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTypeTV != null) {
                id = R.id.labelTV;
                TextView labelTV = ViewBindings.findChildViewById(rootView, id);
                if (labelTV != null) {
                    return new DeliveryTypeBinding(rootView, iconIV, deliveryTypeTV, labelTV);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
