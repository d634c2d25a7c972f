/*
 * Binds the product_inputs layout, two ProductInputView fields and three labels, into a parent
 * that the caller supplies. inflate requires a non-null parent, inflates the layout into it and
 * binds that parent, so getRoot returns the caller's ViewGroup. bind looks up five required
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.dorvano.locals.uimodule.components.productinput.ProductInputView;

public final class ProductInputsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ProductInputView firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ProductInputView secondInput;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView totalLabel;

    /**
     * The parameters take both inputs before the labels, unlike the field order. Three TextView
     * parameters sit side by side, so swapping them in a call compiles and attaches each label to
     * the wrong field.
     */
    private ProductInputsBinding(@NonNull View rootView,
                                 @NonNull ProductInputView firstInput,
                                 @NonNull ProductInputView secondInput,
                                 @NonNull TextView firstLabel,
                                 @NonNull TextView secondLabel,
                                 @NonNull TextView totalLabel) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.totalLabel = totalLabel;
    }

    @NonNull
    public static ProductInputsBinding bind(@NonNull View rootView) {
        // The lookup order is firstInput, secondInput, firstLabel, secondLabel, totalLabel, and id
        // tracks the current one. If secondInput is missing, the error names R.id.secondInput and
        // the labels are never checked.
        int id = R.id.firstInput;
        ProductInputView firstInput = ViewBindings.findChildViewById(rootView, id);
        if (null != firstInput) {
            id = R.id.secondInput;
            ProductInputView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (null != secondInput) {
                id = R.id.firstLabel;
                TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                if (null != firstLabel) {
                    id = R.id.secondLabel;
                    TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                    if (null != secondLabel) {
                        id = R.id.totalLabel;
                        TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
                        if (null != totalLabel) {
                            return new ProductInputsBinding(rootView, firstInput, secondInput, firstLabel, secondLabel, totalLabel);
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static ProductInputsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is required because the layout is inflated into it and the parent itself is then
        // bound.
        if (null == parent) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the new views to parent; the
        // returned view is not used.
        inflater.inflate(R.layout.product_inputs, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
