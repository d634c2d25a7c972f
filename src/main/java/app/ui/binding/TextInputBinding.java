/*
 * Binds the text_input layout, a ConstraintLayout root holding a material TextInputLayout and a
 * TextInputEditText. inflate creates the view unattached, optionally adds it to viewGroup, and
 * passes it to bind, which requires both children.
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

import app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInput;

    private TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInput) {
        this.rootView = rootView;
        this.textInputLayout = textInputLayout;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static TextInputBinding bind(@NonNull View view) {
        // The layout is checked before the edit text. Because id is updated before each lookup,
        // the exception names whichever of the two is missing first.
        int id = R.id.textInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, id);
        if (null != textInputLayout) {
            id = R.id.textInput;
            TextInputEditText textInput = ViewBindings.findChildViewById(view, id);
            if (null != textInput) {
                return new TextInputBinding((ConstraintLayout) view, textInputLayout, textInput);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating unattached keeps the returned view as the layout root for bind. When z is
        // true, viewGroup must be non-null because addView is called on it.
        final View view = inflater.inflate(R.layout.text_input, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
