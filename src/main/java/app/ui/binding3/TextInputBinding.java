/*
 * Binds the text_input layout: a Material TextInputLayout and its TextInputEditText, attached
 * directly to a parent the caller supplies. inflate adds the children to parent and binds parent,
 * which becomes the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText textInput;

    private TextInputBinding(View rootView, TextInputLayout inputLayout, TextInputEditText textInput) {
        this.rootView  = rootView;
        this.inputLayout  = inputLayout;
        this.textInput  = textInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the same ids as the dropdown binding, inputLayout and inputEditor, but casts the editor
     * to TextInputEditText. If only the editor is missing, i makes the message name inputEditor.
     */
    public static TextInputBinding bind(View rootView) {
        int i = R.id.inputLayout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
        if (inputLayout != null) {
            i = R.id.inputEditor;
            TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
            if (textInput != null) {
                return new TextInputBinding(rootView, inputLayout, textInput);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected first, since the children are inflated into it and it serves
        // as the root.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.text_input, parent);
        return bind(parent);
    }
}
