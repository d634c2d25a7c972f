/*
 * Binds the dropdown_input layout, exposing a Material TextInputLayout and its autocomplete
 * editor. inflate places the layout's children into the required parent and passes parent to bind,
 * so parent is the binding's root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.inputview.TextInputAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownInputBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout inputLayout;
    public final TextInputAutoCompleteTextView dropdownInput;

    private DropdownInputBinding(View rootView, TextInputLayout inputLayout, TextInputAutoCompleteTextView dropdownInput) {
        this.rootView  = rootView;
        this.inputLayout  = inputLayout;
        this.dropdownInput  = dropdownInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The editor is looked up under the id inputEditor. If inputLayout is missing, the message
     * names inputLayout and the editor is never searched. The found editor is cast to
     * TextInputAutoCompleteTextView, so a view of another type there raises ClassCastException.
     */
    public static DropdownInputBinding bind(View rootView) {
        int i = R.id.inputLayout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
        if (inputLayout != null) {
            i = R.id.inputEditor;
            TextInputAutoCompleteTextView dropdownInput = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, i);
            if (dropdownInput != null) {
                return new DropdownInputBinding(rootView, inputLayout, dropdownInput);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DropdownInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent up front, since both inflating into it and binding it need it.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.dropdown_input, parent);
        return bind(parent);
    }
}
