/*
 * Binds a layout whose root is a ConstraintLayout holding one required Button, found by id. Both
 * inflate overloads inflate without attaching, optionally add the view to the parent, then pass it
 * to bind, which builds the holder or throws naming the missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button button;

    private ButtonLayoutBinding(ConstraintLayout rootView2, Button button2) {
        this.rootView = rootView2;
        this.button = button2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's own root rather than
        // the parent, which bind and its ConstraintLayout cast rely on; when attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(LayoutIds.buttonLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ButtonLayoutBinding bind(View rootView2) {
        int i = ViewIds.button;
        Button button2 = (Button) ViewBindings.findChildViewById(rootView2, i);
        if (button2 != null) {
            return new ButtonLayoutBinding((ConstraintLayout) rootView2, button2);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
