/*
 * Wraps a layout whose root is itself a GridProductItemView and exposes it as both the root and
 * the item field. There are no child lookups, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.uimodule.components.gridproduct.GridProductItemView;

public final class GridProductItemBinding implements ViewBinding {
    @NonNull
    private final GridProductItemView rootView;
    @NonNull
    public final GridProductItemView item;

    private GridProductItemBinding(@NonNull GridProductItemView rootView, @NonNull GridProductItemView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public GridProductItemView getRoot() {
        return rootView;
    }


    @NonNull
    public static GridProductItemBinding bind(@NonNull View view) {
        if (null == view) {
            throw new NullPointerException("rootView");
        }
        // A view of any other type fails here with ClassCastException.
        final GridProductItemView rootView = (GridProductItemView) view;
        return new GridProductItemBinding(rootView, rootView);
    }

}
