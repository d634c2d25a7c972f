/*
 * Holds typed references to the views of a button-panel list layout: a RecyclerView, a divider and
 * a button panel under a ConstraintLayout root. Instances come only from bind, which looks up each
 * required view by id and throws on the first one that is missing. The inflate overloads inflate
 * the layout resource and pass its new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.dorvano.locals.uimodule.components.buttonpanel.ButtonPanelView;

public final class ButtonPanelListBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind stores this same object in container as well.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ButtonPanelView buttonPanel;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null once one
     * exists.
     */
    private ButtonPanelListBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list,
            @NonNull ConstraintLayout container,
            @NonNull View divider,
            @NonNull ButtonPanelView buttonPanel
    ) {
        this.root = root;
        this.list = list;
        this.container = container;
        this.divider = divider;
        this.buttonPanel = buttonPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPanelListBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            // The root view itself is cast here. If the root is not a ConstraintLayout, a
            // ClassCastException is thrown before divider and buttonPanel are looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ResourceIds.buttonPanel;
                ButtonPanelView buttonPanel = ViewBindings.findChildViewById(rootView, id);
                if (buttonPanel != null) {
                    // container is passed twice, once as the root and once as the container field.
                    return new ButtonPanelListBinding(container, list, container, divider, buttonPanel);
                }
            }
        }
        // id still holds the last id tried, which is the first one not found. For example, if list
        // and divider resolve but buttonPanel does not, the message names the buttonPanel
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonPanelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent, when given, only supplies layout params for the root.
        // Attaching is done separately by addView, and only when asked.
        View root = inflater.inflate(LayoutIds.buttonPanelList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
