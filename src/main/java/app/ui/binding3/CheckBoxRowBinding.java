/*
 * Inflates a checkbox row straight into a given parent and gathers five required views from it:
 * the checkbox, start and end guidelines, and two texts. inflate rejects a null parent with a
 * NullPointerException naming "parent", and the parent itself becomes the binding root. bind works
 * as a chain of lookups. The holder is built only when all five are non-null; otherwise one
 * exception reports the first gap.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxRowBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatCheckBox checkBox;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final TextView firstText;

    public final TextView secondText;

    private CheckBoxRowBinding(View rootView2, AppCompatCheckBox checkBox2,
            Guideline startGuideline2, Guideline endGuideline2, TextView firstText2,
            TextView secondText2) {
        this.rootView = rootView2;
        this.checkBox = checkBox2;
        this.startGuideline = startGuideline2;
        this.endGuideline = endGuideline2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.checkBoxRow, parent);
            // bind receives the parent itself, so the lookups run over every child of the parent,
            // including any it held before this call, not only the views just inflated.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static CheckBoxRowBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.checkBox;
        // The casts throw ClassCastException when a view with a matching id has another type; for
        // example, a plain TextView under ViewIds.checkBox fails this cast before the null check
        // is reached.
        AppCompatCheckBox checkBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView2, i);
        if (checkBox2 != null) {
            // The row guidelines are looked up by the row-prefixed ids, the start one shared with
            // ButtonTextBinding, and are stored in fields named startGuideline and endGuideline.
            i = ViewIds.rowStartGuideline;
            Guideline startGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
            if (startGuideline2 != null) {
                i = ViewIds.rowEndGuideline;
                Guideline endGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                if (endGuideline2 != null) {
                    i = ViewIds.checkBoxFirstText;
                    TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (firstText2 != null) {
                        i = ViewIds.checkBoxSecondText;
                        TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                        if (secondText2 != null) {
                            return new CheckBoxRowBinding(rootView2, checkBox2, startGuideline2,
                                    endGuideline2, firstText2, secondText2
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
