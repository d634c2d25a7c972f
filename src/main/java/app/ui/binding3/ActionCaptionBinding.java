/*
 * Wraps the action_caption layout so callers get its button and caption as typed fields instead of
 * repeated lookups. inflate builds the view tree and hands it to bind, which finds each child by
 * id and fails fast if any is absent; getRoot then exposes the ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton;

public final class ActionCaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final GeneralButton actionButton;
    public final TextView captionView;

    private ActionCaptionBinding(ConstraintLayout rootView, GeneralButton actionButton, TextView captionView) {
        this.rootView  = rootView;
        this.actionButton  = actionButton;
        this.captionView  = captionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in a fixed order and keeps the current id in i, so the exception names
     * the first one missing. For example, if the button is found but the caption is absent, the
     * message names actionCaptionView. The root is cast to ConstraintLayout.
     */
    public static ActionCaptionBinding bind(View rootView) {
        int i = R.id.actionButton;
        GeneralButton actionButton = (GeneralButton) ViewBindings.findChildViewById(rootView, i);
        if (actionButton != null) {
            i = R.id.actionCaptionView;
            TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (captionView != null) {
                return new ActionCaptionBinding((ConstraintLayout) rootView, actionButton, captionView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActionCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent shape the layout params. Attachment
        // is left to addView below, so parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.action_caption, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
