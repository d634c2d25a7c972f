/*
 * Binds a detail layout of four guidelines, two groups, two images and three texts. The layout is
 * inflated into a required parent, which then becomes the binding root. bind fetches the eleven
 * views by ID in a fixed order and throws a NullPointerException naming the first missing ID, so
 * no binding is returned with a null view.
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

public final class ReservationDetailBinding implements ViewBinding {
    private final View rootView;
    public final Guideline guidelineTop;
    public final Guideline guidelineStart;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineEnd;
    /**
     * groupPrimary and groupSecondary are filled from IDs group_first and group_second, the same
     * IDs ExtendedDetailBinding uses for its first two groups.
     */
    public final Group groupPrimary;
    public final Group groupSecondary;
    /**
     * imageStart and imageEnd come from image_start and image_end. The three text fields come from
     * text_title, text_subtitle and text_value.
     */
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Arguments are matched by position only. Several share a type, so reordering them in bind
     * would compile but swap views.
     */
    private ReservationDetailBinding(View rootView, Guideline g1, Guideline g2, Guideline g3, Guideline g4, Group gp1, Group gp2, ImageView is, ImageView ie, TextView ti, TextView st, TextView vt) {
        this.rootView = rootView;
        this.guidelineTop = g1;
        this.guidelineStart = g2;
        this.guidelineMiddle = g3;
        this.guidelineEnd = g4;
        this.groupPrimary = gp1;
        this.groupSecondary = gp2;
        this.imageStart = is;
        this.imageEnd = ie;
        this.titleText = ti;
        this.subtitleText = st;
        this.valueText = vt;
    }

    @Override
    public View getRoot() { return rootView; }

    /**
     * Each lookup reuses id so the exception can name the exact missing resource. Example: if
     * text_subtitle is absent, all nine earlier lookups succeed, the tenth throws with that name,
     * and text_value is never checked.
     */
    public static ReservationDetailBinding bind(View root) {
        int id;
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
        id = R.id.group_first;
        Group gp1 = ViewBindings.findChildViewById(root, id);
        if (gp1 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.group_second;
        Group gp2 = ViewBindings.findChildViewById(root, id);
        if (gp2 == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.image_start;
        ImageView is = ViewBindings.findChildViewById(root, id);
        if (is == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.image_end;
        ImageView ie = ViewBindings.findChildViewById(root, id);
        if (ie == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_title;
        TextView tt = ViewBindings.findChildViewById(root, id);
        if (tt == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_subtitle;
        TextView ts = ViewBindings.findChildViewById(root, id);
        if (ts == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        id = R.id.text_value;
        TextView tv = ViewBindings.findChildViewById(root, id);
        if (tv == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        return new ReservationDetailBinding(root, gt, gs, gm, ge, gp1, gp2, is, ie, tt, ts, tv);
    }

    /**
     * The two-argument inflate attaches the inflated content to parent, so the binding is built on
     * parent rather than on a new view. A null parent is rejected before inflation.
     */
    public static ReservationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) { throw new NullPointerException("parent"); }
        inflater.inflate(R.layout.view_reservation_detail, parent);
        // Any view already in parent is part of the search as well.
        return bind(parent);
    }
}
