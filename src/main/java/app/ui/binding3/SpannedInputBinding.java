/*
 * Binds the spanned_input layout, whose overlay, two guidelines, icon, SpannedTextView and
 * EditText are placed directly into a parent the caller supplies. inflate adds the children to
 * parent and binds parent, so the parent is the binding's root. bind returns only when all six
 * children exist.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.spannedtextview.SpannedTextView;

public final class SpannedInputBinding implements ViewBinding {
    private final View rootView;
    public final View overlayView;
    /**
     * startGuideline holds the view with id leftGuideline.
     */
    public final Guideline startGuideline;
    /**
     * topGuideline holds the view with id rightGuideline.
     */
    public final Guideline topGuideline;
    public final AppCompatImageView iconView;
    public final SpannedTextView spannedText;
    public final EditText editField;

    private SpannedInputBinding(View rootView, View overlayView, Guideline startGuideline, Guideline topGuideline, AppCompatImageView iconView, SpannedTextView spannedText, EditText editField) {
        this.rootView  = rootView;
        this.overlayView  = overlayView;
        this.startGuideline  = startGuideline;
        this.topGuideline  = topGuideline;
        this.iconView  = iconView;
        this.spannedText  = spannedText;
        this.editField  = editField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run overlay, left guideline, right guideline, icon, spanned text, edit field, each
     * only after the previous one succeeds. i carries the id being searched. So if the icon is
     * missing, the exception names spannedIcon and the spanned text and edit field are not
     * searched.
     */
    public static SpannedInputBinding bind(View rootView) {
        int i = R.id.spannedOverlay;
        View overlayView = ViewBindings.findChildViewById(rootView, i);
        if (overlayView != null) {
            i = R.id.leftGuideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (startGuideline != null) {
                i = R.id.rightGuideline;
                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (topGuideline != null) {
                    i = R.id.spannedIcon;
                    // The view under spannedIcon is cast to AppCompatImageView, so any view that
                    // is not one throws ClassCastException.
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconView != null) {
                        i = R.id.spannedInputText;
                        SpannedTextView spannedText = (SpannedTextView) ViewBindings.findChildViewById(rootView, i);
                        if (spannedText != null) {
                            i = R.id.editField;
                            EditText editField = (EditText) ViewBindings.findChildViewById(rootView, i);
                            if (editField != null) {
                                return new SpannedInputBinding(rootView, overlayView, startGuideline, topGuideline, iconView, spannedText, editField);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SpannedInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required, since the children are inflated into it and it is then returned as
        // the root.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.spanned_input, parent);
        return bind(parent);
    }
}
