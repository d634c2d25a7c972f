/*
 * Holds the switch and its two labels after custom_switch is inflated into a parent. inflate
 * attaches the layout's children to that parent and binds through it. bind then finds three
 * required children by id, in the order switch, on label, off label. The first one missing ends
 * binding with a NullPointerException that names that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binding for custom_switch, merged into the CustomSwitch given as parent: the switch and its on and off labels.
 */
public final class CustomSwitchBinding implements ViewBinding {
    private final View rootView;
    public final SwitchCompat switchView;
    public final TextView cSwitchTextViewOn;
    public final TextView cSwitchTextViewOff;

    private CustomSwitchBinding(View rootView, SwitchCompat switchView, TextView cSwitchTextViewOn, TextView cSwitchTextViewOff) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.cSwitchTextViewOn = cSwitchTextViewOn;
        this.cSwitchTextViewOff = cSwitchTextViewOff;
    }

    @Override
    public View getRoot() { return rootView; }

    public static CustomSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the views are attached to it and it becomes the binding's
        // root.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.custom_switch, parent);
        return bind(parent);
    }

    public static CustomSwitchBinding bind(View rootView) {
        // Each step reassigns id before its lookup. So if cSwitchTextViewOn is missing, the error
        // names it even though switchView was found.
        int id = R.id.switchView;
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
        if (switchView != null) {
            id = R.id.cSwitchTextViewOn;
            TextView cSwitchTextViewOn = ViewBindings.findChildViewById(rootView, id);
            if (cSwitchTextViewOn != null) {
                id = R.id.cSwitchTextViewOff;
                TextView cSwitchTextViewOff = ViewBindings.findChildViewById(rootView, id);
                if (cSwitchTextViewOff != null) {
                    return new CustomSwitchBinding(rootView, switchView, cSwitchTextViewOn, cSwitchTextViewOff);
                }
            }
        }
        // Reached only after a failed lookup, with id still set to the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
