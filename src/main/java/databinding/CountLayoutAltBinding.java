/*
 * Merges the count control layout into a given parent and holds typed references to its decrease
 * and increase controls and the count text. inflate attaches the layout to the parent, then binds
 * the parent itself as the root, so lookups search the parent's children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binding for count_layout_alt, merged into the CountButton given as parent: the decrease and increase
 * controls, each an image over a background, and the count text between them.
 */
public final class CountLayoutAltBinding implements ViewBinding {
    /**
     * Stays a plain View, not cast to any layout type, because the root is whatever parent the
     * caller supplied.
     */
    private final View rootView;
    public final View decreaseButtonBg;
    public final ImageView decreaseButton;
    public final TextView countText;
    public final View increaseButtonBg;
    public final ImageView increaseButton;

    private CountLayoutAltBinding(View rootView, View decreaseButtonBg, ImageView decreaseButton,
            TextView countText, View increaseButtonBg, ImageView increaseButton) {
        this.rootView = rootView;
        this.decreaseButtonBg = decreaseButtonBg;
        this.decreaseButton = decreaseButton;
        this.countText = countText;
        this.increaseButtonBg = increaseButtonBg;
        this.increaseButton = increaseButton;
    }

    @Override
    public View getRoot() { return rootView; }

    public static CountLayoutAltBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required, since the layout is inflated into it. A null parent fails here,
        // with the message "parent", before anything is inflated.
        if (parent == null) throw new NullPointerException("parent");
        // With a non-null root and no attach flag, inflate attaches the inflated views to parent,
        // which is why its return value is not needed.
        inflater.inflate(R.layout.count_layout_alt, parent);
        return bind(parent);
    }

    public static CountLayoutAltBinding bind(View rootView) {
        // id tracks the lookup in progress. If, say, countText is missing after both decrease
        // views were found, the thrown message carries countText's resource name.
        int id = R.id.decreaseButtonBg;
        View decreaseButtonBg = ViewBindings.findChildViewById(rootView, id);
        if (decreaseButtonBg != null) {
            id = R.id.decreaseButton;
            ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton != null) {
                id = R.id.countText;
                TextView countText = ViewBindings.findChildViewById(rootView, id);
                if (countText != null) {
                    id = R.id.increaseButtonBg;
                    View increaseButtonBg = ViewBindings.findChildViewById(rootView, id);
                    if (increaseButtonBg != null) {
                        id = R.id.increaseButton;
                        ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
                        if (increaseButton != null) {
                            return new CountLayoutAltBinding(rootView, decreaseButtonBg, decreaseButton, countText,
                                    increaseButtonBg, increaseButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
