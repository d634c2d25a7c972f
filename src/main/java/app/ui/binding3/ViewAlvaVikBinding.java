/*
 * Binds the view_alva_vik layout, inflated into a given parent, to a title text and a
 * CustomSwitch. inflate puts the children into the parent and binds the parent itself, so getRoot
 * returns it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch;
import resources.R;

/**
 * Binding for view_alva_vik, merged into the AlvaVikView given as parent: the title and its switch.
 */
public final class ViewAlvaVikBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleText;
    public final CustomSwitch switchView;

    private ViewAlvaVikBinding(View rootView, TextView titleText, CustomSwitch switchView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.switchView = switchView;
    }

    @Override
    public View getRoot() { return rootView; }

    public static ViewAlvaVikBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the layout is attached to it; null throws with the
        // message parent.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_alva_vik, parent);
        return bind(parent);
    }

    public static ViewAlvaVikBinding bind(View rootView) {
        // Lookups run title first, then switch. id is updated before each, so the exception names
        // whichever was missing.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.switchView;
            CustomSwitch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView != null) {
                // Reached only when both children were found.
                return new ViewAlvaVikBinding(rootView, titleText, switchView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
