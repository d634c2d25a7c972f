/*
 * Gives typed access to a layout whose root view is itself the check box. inflate builds the view
 * from LayoutIds.custom_check_box and hands it to bind, which casts the root and stores it twice,
 * as root and as checkBox, so both fields always name the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.uimodule.components.checkbox.CustomCheckBox;

/**
 * View binding class for CustomCheckBox views
 */
public final class CustomCheckBoxBinding implements ViewBinding {
    @NonNull
    private final CustomCheckBox root;

    @NonNull
    public final CustomCheckBox checkBox;

    private CustomCheckBoxBinding(@NonNull CustomCheckBox root,
            @NonNull CustomCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public CustomCheckBox getRoot() {
        return root;
    }

    @NonNull
    public static CustomCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the view. Attachment is
        // then done explicitly by addView, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.custom_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomCheckBoxBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomCheckBox checkBox = (CustomCheckBox) rootView;

        return new CustomCheckBoxBinding((CustomCheckBox) rootView, checkBox);
    }
}
