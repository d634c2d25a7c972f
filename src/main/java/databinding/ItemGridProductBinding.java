/*
 * Wraps a layout whose root view is the GridProductItemView itself, so bind does no child lookups
 * and item is the same object as the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.dorvano.locals.uimodule.components.gridproduct.GridProductItemView;
import resources.R;

/**
 * Binding for item_grid_product, whose root is the grid product card itself (item).
 */
public final class ItemGridProductBinding implements ViewBinding {
    private final GridProductItemView rootView;
    public final GridProductItemView item;

    private ItemGridProductBinding(GridProductItemView rootView) {
        this.rootView = rootView;
        this.item = rootView;
    }

    @Override
    public GridProductItemView getRoot() { return rootView; }

    public static ItemGridProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root view is returned rather than the parent. It is
        // added by hand only when asked, which means parent may be null only if attachToParent is
        // false.
        View root = inflater.inflate(R.layout.item_grid_product, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemGridProductBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A root of any other type fails this cast with a ClassCastException.
        return new ItemGridProductBinding((GridProductItemView) rootView);
    }
}
