/*
 * Gives typed access to thirty views of a detail layout: four guidelines, six groups, seventeen
 * labels, an icon, a divider and a note text. inflate attaches the layout's content to a required
 * parent and then calls bind on that parent, so the parent becomes the binding's root. bind
 * fetches each child by resource ID in a fixed order. It throws a NullPointerException naming the
 * first ID it cannot find, so a binding is created only when every view is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.R;

public final class ExtendedDetailBinding implements ViewBinding {
    /**
     * Holds whatever view bind received, typed only as View because its class is never checked or
     * cast. After inflate, this is the caller's parent.
     */
    private final View rootView;
    /**
     * The four guidelines are fetched and stored like every other view, and bind fails if any of
     * them is absent.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineStart;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineEnd;
    /**
     * Each ConstraintLayout Group applies visibility and elevation to the views it references, so
     * changing one Group changes several views together.
     */
    public final Group groupFirst;
    public final Group groupSecond;
    public final Group groupThird;
    public final Group groupFourth;
    public final Group groupFifth;
    public final Group groupSixth;
    /**
     * Labels 1 through 17 are filled in order from IDs text_label_1 through text_label_17.
     */
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;
    public final TextView textLabel10;
    public final TextView textLabel11;
    public final TextView textLabel12;
    public final TextView textLabel13;
    public final TextView textLabel14;
    public final TextView textLabel15;
    public final TextView textLabel16;
    public final TextView textLabel17;
    /**
     * imageIcon, divider and textNote come last in the lookup order. divider is held as a plain
     * View, so no widget type is assumed for it.
     */
    public final ImageView imageIcon;
    public final View divider;
    public final TextView textNote;

    /**
     * Parameters are assigned strictly by position, so the argument order in bind must match this
     * signature: guidelines, groups, labels 1 to 17, icon, divider, note. Swapping two arguments
     * of the same type would still compile but would wire the wrong views.
     */
    private ExtendedDetailBinding(View rootView, Guideline g1, Guideline g2, Guideline g3, Guideline g4, Group gg1, Group gg2, Group gg3, Group gg4, Group gg5, Group gg6, TextView tl1, TextView tl2, TextView tl3, TextView tl4, TextView tl5, TextView tl6, TextView tl7, TextView tl8, TextView tl9, TextView tl10, TextView tl11, TextView tl12, TextView tl13, TextView tl14, TextView tl15, TextView tl16, TextView tl17, ImageView ii, View dd, TextView tn) {
        this.rootView = rootView;
        this.guidelineTop = g1;
        this.guidelineStart = g2;
        this.guidelineMiddle = g3;
        this.guidelineEnd = g4;
        this.groupFirst = gg1;
        this.groupSecond = gg2;
        this.groupThird = gg3;
        this.groupFourth = gg4;
        this.groupFifth = gg5;
        this.groupSixth = gg6;
        this.textLabel1 = tl1;
        this.textLabel2 = tl2;
        this.textLabel3 = tl3;
        this.textLabel4 = tl4;
        this.textLabel5 = tl5;
        this.textLabel6 = tl6;
        this.textLabel7 = tl7;
        this.textLabel8 = tl8;
        this.textLabel9 = tl9;
        this.textLabel10 = tl10;
        this.textLabel11 = tl11;
        this.textLabel12 = tl12;
        this.textLabel13 = tl13;
        this.textLabel14 = tl14;
        this.textLabel15 = tl15;
        this.textLabel16 = tl16;
        this.textLabel17 = tl17;
        this.imageIcon = ii;
        this.divider = dd;
        this.textNote = tn;
    }

    /**
     * Returns the view bind was called with. After inflate this is the caller's parent, not a
     * newly created view.
     */
    @Override
    public View getRoot() { return rootView; }

    /**
     * Performs one lookup per required view and reuses id, so the failure message reports exactly
     * which resource was missing. For example, a layout lacking text_label_5 passes the four
     * guideline checks, the six group checks and the first four labels, then throws with that
     * name. Nothing after it is looked up.
     */
    public static ExtendedDetailBinding bind(View root) {
        int id;
        // Guidelines are looked up first. findChildViewById searches the views below root, not
        // root itself.
        id = R.id.guideline_top;
        Guideline gt = ViewBindings.findChildViewById(root, id);
        if (gt == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_start;
        Guideline gs = ViewBindings.findChildViewById(root, id);
        if (gs == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_middle;
        Guideline gm = ViewBindings.findChildViewById(root, id);
        if (gm == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.guideline_end;
        Guideline ge = ViewBindings.findChildViewById(root, id);
        if (ge == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        // IDs group_first to group_sixth fill the six group fields in the same order.
        id = R.id.group_first;
        Group g1 = ViewBindings.findChildViewById(root, id);
        if (g1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_second;
        Group g2 = ViewBindings.findChildViewById(root, id);
        if (g2 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_third;
        Group g3 = ViewBindings.findChildViewById(root, id);
        if (g3 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_fourth;
        Group g4 = ViewBindings.findChildViewById(root, id);
        if (g4 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_fifth;
        Group g5 = ViewBindings.findChildViewById(root, id);
        if (g5 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_sixth;
        Group g6 = ViewBindings.findChildViewById(root, id);
        if (g6 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        // The seventeen labels follow, each with its own null check and its own exception message.
        id = R.id.text_label_1;
        TextView t1 = ViewBindings.findChildViewById(root, id);
        if (t1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_2;
        TextView t2 = ViewBindings.findChildViewById(root, id);
        if (t2 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_3;
        TextView t3 = ViewBindings.findChildViewById(root, id);
        if (t3 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_4;
        TextView t4 = ViewBindings.findChildViewById(root, id);
        if (t4 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_5;
        TextView t5 = ViewBindings.findChildViewById(root, id);
        if (t5 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_6;
        TextView t6 = ViewBindings.findChildViewById(root, id);
        if (t6 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_7;
        TextView t7 = ViewBindings.findChildViewById(root, id);
        if (t7 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_8;
        TextView t8 = ViewBindings.findChildViewById(root, id);
        if (t8 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_9;
        TextView t9 = ViewBindings.findChildViewById(root, id);
        if (t9 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_10;
        TextView t10 = ViewBindings.findChildViewById(root, id);
        if (t10 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_11;
        TextView t11 = ViewBindings.findChildViewById(root, id);
        if (t11 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_12;
        TextView t12 = ViewBindings.findChildViewById(root, id);
        if (t12 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_13;
        TextView t13 = ViewBindings.findChildViewById(root, id);
        if (t13 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_14;
        TextView t14 = ViewBindings.findChildViewById(root, id);
        if (t14 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_15;
        TextView t15 = ViewBindings.findChildViewById(root, id);
        if (t15 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_16;
        TextView t16 = ViewBindings.findChildViewById(root, id);
        if (t16 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_label_17;
        TextView t17 = ViewBindings.findChildViewById(root, id);
        if (t17 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        // The icon must be an ImageView. A view of another class under this ID would fail the
        // generic assignment rather than return null.
        id = R.id.image_icon;
        ImageView ii = ViewBindings.findChildViewById(root, id);
        if (ii == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        // The divider is looked up as a plain View, so any widget type satisfies it.
        id = R.id.divider;
        View d = ViewBindings.findChildViewById(root, id);
        if (d == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_note;
        TextView tn = ViewBindings.findChildViewById(root, id);
        if (tn == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        // Arguments are passed in the constructor's parameter order, and root itself is stored as
        // the binding root.
        return new ExtendedDetailBinding(root, gt, gs, gm, ge, g1, g2, g3, g4, g5, g6, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, ii, d, tn);
    }

    /**
     * The two-argument inflate attaches the inflated content to parent, so no separate new root is
     * returned and the binding is built on parent. A null parent is rejected up front with the
     * message parent, because nothing could be attached to it or searched.
     */
    public static ExtendedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) { throw new NullPointerException("parent"); }
        inflater.inflate(R.layout.view_extended_detail, parent);
        // The search covers every child of parent, so views already in parent count toward the
        // lookups as well.
        return bind(parent);
    }
}
