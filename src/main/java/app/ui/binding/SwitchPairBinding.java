/*
 * Binds a layout with two CustomSwitch views, their two labels and three guidelines. The layout is
 * inflated into a required parent, which becomes the binding root. bind looks the seven views up
 * in a fixed order and throws a NullPointerException naming the first missing ID, so callers get
 * either every view or no binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch;

import app.resids.R;

public final class SwitchPairBinding implements ViewBinding {
    private final View rootView;
    public final CustomSwitch firstSwitch;
    public final CustomSwitch secondSwitch;
    /**
     * Only top, middle and end guidelines exist here. Unlike the detail bindings, there is no
     * start guideline.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineEnd;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * Parameters are assigned by position. The two switches share a type, as do the two labels, so
     * swapping arguments would compile but cross-wire them.
     */
    private SwitchPairBinding(View rootView, CustomSwitch fs, CustomSwitch ss, Guideline gt, Guideline gm, Guideline ge, TextView fl, TextView sl) {
        this.rootView = rootView;
        this.firstSwitch = fs;
        this.secondSwitch = ss;
        this.guidelineTop = gt;
        this.guidelineMiddle = gm;
        this.guidelineEnd = ge;
        this.firstLabel = fl;
        this.secondLabel = sl;
    }

    @Override
    public View getRoot() { return rootView; }

    /**
     * Switches are checked before guidelines and labels, so a layout missing second_switch fails
     * before any guideline is examined.
     */
    public static SwitchPairBinding bind(View root) {
        int id;
        id = R.id.first_switch;
        CustomSwitch fs = ViewBindings.findChildViewById(root, id);
        if (fs == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.second_switch;
        CustomSwitch ss = ViewBindings.findChildViewById(root, id);
        if (ss == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_top;
        Guideline gt = ViewBindings.findChildViewById(root, id);
        if (gt == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_middle;
        Guideline gm = ViewBindings.findChildViewById(root, id);
        if (gm == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_end;
        Guideline ge = ViewBindings.findChildViewById(root, id);
        if (ge == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.first_label;
        TextView fl = ViewBindings.findChildViewById(root, id);
        if (fl == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.second_label;
        TextView sl = ViewBindings.findChildViewById(root, id);
        if (sl == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        return new SwitchPairBinding(root, fs, ss, gt, gm, ge, fl, sl);
    }

    /**
     * Attaches the inflated content to parent and binds parent. A null parent is rejected before
     * inflation.
     */
    public static SwitchPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) { throw new NullPointerException("parent"); }
        inflater.inflate(R.layout.view_switch_pair, parent);
        return bind(parent);
    }
}
