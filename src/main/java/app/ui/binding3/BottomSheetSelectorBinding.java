/*
 * Binds the selector bottom sheet layout to a title, a RecyclerView of choices and a confirm
 * button. Both inflate overloads create the view and pass its root to bind. bind finds each child
 * by id in turn and throws, naming the first one it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;
import resources.R;

/**
 * Binding for bottom_sheet_selector: the sheet's title, its list of choices and the confirm button.
 */
public final class BottomSheetSelectorBinding implements ViewBinding {
    /**
     * Kept as a plain View; the root is not cast to any specific layout type.
     */
    private final View rootView;
    public final TextView tvTitle;
    public final RecyclerView rvSelectorDialog;
    public final GeneralButton btnOk;

    private BottomSheetSelectorBinding(View rootView, TextView tvTitle, RecyclerView rvSelectorDialog, GeneralButton btnOk) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvSelectorDialog = rvSelectorDialog;
        this.btnOk = btnOk;
    }

    @Override
    public View getRoot() { return rootView; }

    public static BottomSheetSelectorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static BottomSheetSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since the true branch calls
        // addView on it.
        View root = inflater.inflate(R.layout.bottom_sheet_selector, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BottomSheetSelectorBinding bind(View rootView) {
        // id is overwritten before each lookup, so the failure path reports the last id tried,
        // which is the missing one.
        int id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            id = R.id.rvSelectorDialog;
            RecyclerView rvSelectorDialog = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectorDialog != null) {
                id = R.id.btnOk;
                GeneralButton btnOk = ViewBindings.findChildViewById(rootView, id);
                if (btnOk != null) {
                    return new BottomSheetSelectorBinding(rootView, tvTitle, rvSelectorDialog, btnOk);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
