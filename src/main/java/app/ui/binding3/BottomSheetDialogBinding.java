/*
 * Binds the bottom sheet dialog layout to eight typed fields: a LinearLayout root plus seven
 * children found by id. inflate creates the layout and optionally adds it to a parent, then hands
 * the root to bind. bind looks up every child and throws if any is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

/**
 * Binds R.layout.bottom_sheet_dialog, the sheet BottomSheetDialogCreator builds: title, close
 * icon, image, message, action rows and the two buttons.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitleView;
    public final ImageView rightIcon;
    public final ImageView imageBottomSheet;
    public final TextView textMessage;
    public final LinearLayoutCompat linearActionsRoot;
    public final GeneralButton buttonPositive;
    public final GeneralButton buttonNegative;

    private BottomSheetDialogBinding(LinearLayout rootView, TextView subtitleView, ImageView rightIcon, ImageView imageBottomSheet, TextView textMessage, LinearLayoutCompat linearActionsRoot, GeneralButton buttonPositive, GeneralButton buttonNegative) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.rightIcon = rightIcon;
        this.imageBottomSheet = imageBottomSheet;
        this.textMessage = textMessage;
        this.linearActionsRoot = linearActionsRoot;
        this.buttonPositive = buttonPositive;
        this.buttonNegative = buttonNegative;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDialogBinding bind(View rootView) {
        // The order of ids here is the order of the casts below: views[0] is the subtitle text and
        // views[6] the negative button. Reordering or inserting an id means changing both places.
        int[] ids = {R.id.subtitleView, R.id.rightIcon, R.id.imageBottomSheet, R.id.textMessage, R.id.linearActionsRoot, R.id.buttonPositive, R.id.buttonNegative};
        View[] views = new View[ids.length];
        // Stops at the first missing id. For example, if imageBottomSheet is absent, the loop
        // throws at n = 2 naming that id and never looks up the rest.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        // The root must be a LinearLayout and each found view must match its cast, or a
        // ClassCastException is thrown here.
        return new BottomSheetDialogBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (LinearLayoutCompat) views[4], (GeneralButton) views[5], (GeneralButton) views[6]);
    }

    public static BottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent to build layout params. The view is added
        // by hand below, so a null parent works only while attachToParent is false.
        View rootView = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
