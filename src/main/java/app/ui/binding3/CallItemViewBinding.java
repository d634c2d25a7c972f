/*
 * Binds the call item layout, which is inflated straight into a given parent, to five typed
 * children: an icon, three texts and an action image. inflate adds the layout's children to the
 * parent and then binds the parent itself, so getRoot returns that parent rather than a separate
 * root. bind can also be used on a parent that already holds the children.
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
 * Binding for call_item_view, merged into the CallItemView given as parent: icon, title, number, description and the call button.
 */
public final class CallItemViewBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed in, not a view created from the layout.
     */
    private final View rootView;
    public final ImageView imageCallItem;
    public final TextView titleText;
    public final TextView numberText;
    public final TextView descriptionText;
    public final ImageView buttonAction;

    private CallItemViewBinding(View rootView, ImageView imageCallItem, TextView titleText, TextView numberText, TextView descriptionText, ImageView buttonAction) {
        this.rootView = rootView;
        this.imageCallItem = imageCallItem;
        this.titleText = titleText;
        this.numberText = numberText;
        this.descriptionText = descriptionText;
        this.buttonAction = buttonAction;
    }

    @Override
    public View getRoot() { return rootView; }

    public static CallItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is attached to it; a null one fails here, with
        // the message parent, before inflating.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.call_item_view, parent);
        // Binds the parent, since inflating into it puts the layout's views inside it.
        return bind(parent);
    }

    public static CallItemViewBinding bind(View rootView) {
        // Each failed check falls through with id still set to the view that was missing.
        int id = R.id.imageCallItem;
        ImageView imageCallItem = ViewBindings.findChildViewById(rootView, id);
        if (imageCallItem != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.numberText;
                TextView numberText = ViewBindings.findChildViewById(rootView, id);
                if (numberText != null) {
                    id = R.id.descriptionText;
                    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        id = R.id.buttonAction;
                        ImageView buttonAction = ViewBindings.findChildViewById(rootView, id);
                        if (buttonAction != null) {
                            // Reached only when all five lookups succeeded.
                            return new CallItemViewBinding(rootView, imageCallItem, titleText, numberText, descriptionText, buttonAction);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
