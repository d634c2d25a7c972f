/*
 * Binds a layout whose ConstraintLayout root contains one required TextView, exposed as
 * messageText. inflate builds the layout and delegates to bind, which looks the text view up by
 * ResourceIds.message_text and throws if it is absent, so a returned binding always holds a
 * non-null messageText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

/**
 * View binding class for item_text views
 */
public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView messageText;

    private ItemTextBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. When attachToParent is true the view is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        int id;
        // id holds the identifier of the lookup in progress. Leaving the labeled block by break
        // falls through to the throw, whose message names that id via getResourceName.
        missingId: {
            id = ResourceIds.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new ItemTextBinding((ConstraintLayout) rootView, messageText);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
