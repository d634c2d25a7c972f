/*
 * Binds the section prompt layout, inflated into a given parent, to its one prompt text. inflate
 * attaches the layout to the parent and binds the parent, so getRoot returns that parent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binding for view_section_prompt, merged into the SectionPromptView given as parent: the prompt text.
 */
public final class ViewSectionPromptBinding implements ViewBinding {
    private final View rootView;
    public final TextView promptTextView;

    private ViewSectionPromptBinding(View rootView, TextView promptTextView) {
        this.rootView = rootView;
        this.promptTextView = promptTextView;
    }

    @Override
    public View getRoot() { return rootView; }

    public static ViewSectionPromptBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Throws with the message parent when none is given, before any inflating.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_section_prompt, parent);
        return bind(parent);
    }

    public static ViewSectionPromptBinding bind(View rootView) {
        // A single lookup: if the prompt text is missing, bind throws naming promptTextView.
        int id = R.id.promptTextView;
        TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
        if (promptTextView != null) {
            return new ViewSectionPromptBinding(rootView, promptTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
