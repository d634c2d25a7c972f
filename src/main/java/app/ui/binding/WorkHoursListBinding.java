/*
 * Binds a work-hours layout holding a list view, a work-hours view and a switch holder under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three children in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.dorvano.locals.ui.view.customview.orderlist.BaseListView;
import com.dorvano.locals.ui.view.customview.workhours.WorkHoursSwitchHolderView;
import com.dorvano.locals.ui.view.customview.workhours.WorkHoursView;

public final class WorkHoursListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BaseListView listView;

    @NonNull
    public final WorkHoursView hoursView;

    @NonNull
    public final WorkHoursSwitchHolderView switchHolder;

    /**
     * Private; bind is the only caller, so all three views are non-null in any instance.
     */
    private WorkHoursListBinding(
            @NonNull ConstraintLayout root,
            @NonNull BaseListView listView,
            @NonNull WorkHoursView hoursView,
            @NonNull WorkHoursSwitchHolderView switchHolder
    ) {
        this.root = root;
        this.listView = listView;
        this.hoursView = hoursView;
        this.switchHolder = switchHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WorkHoursListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path can report which view was missing.
        int id;
        id = ResourceIds.listView;
        BaseListView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = ResourceIds.hoursView;
            WorkHoursView hoursView = ViewBindings.findChildViewById(rootView, id);
            if (hoursView != null) {
                id = ResourceIds.switchHolder;
                WorkHoursSwitchHolderView switchHolder = ViewBindings.findChildViewById(rootView, id);
                if (switchHolder != null) {
                    // The root is cast only after all three children have resolved, so a missing
                    // child is reported before a wrong root type can raise ClassCastException.
                    return new WorkHoursListBinding((ConstraintLayout) rootView, listView, hoursView, switchHolder);
                }
            }
        }
        // For example, with listView found and hoursView missing, id is ResourceIds.hoursView and
        // switchHolder is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WorkHoursListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkHoursListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params. addView attaches the root
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.workHoursList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
