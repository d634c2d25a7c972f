/*
 * Wraps a layout whose root is a ConstraintLayout holding one CancelNoteView, and gives typed
 * access to both. inflate builds the view unattached, adds it to parent only on request, and hands
 * it to bind. bind looks up the child and throws an exception naming the missing ID if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.ui.view.customview.cancelnote.CancelNoteView;

import app.resids.R;

public final class CancelNoteBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CancelNoteView cancelNote;

    private CancelNoteBinding(ConstraintLayout root, CancelNoteView cancelNote) {
        this.root = root;
        this.cancelNote = cancelNote;
    }

    @Override
    public ConstraintLayout getRoot() { return root; }

    /**
     * Finds the note view among the views below the given root. The root must itself be a
     * ConstraintLayout, or the cast after the lookup throws ClassCastException.
     */
    public static CancelNoteBinding bind(View view) {
        int id = R.id.cancelNote;
        CancelNoteView cn = ViewBindings.findChildViewById(view, id);
        if (cn == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new CancelNoteBinding((ConstraintLayout) view, cn);
    }

    public static CancelNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view. A true attachToParent needs a non-null parent, because addView is called on
        // it.
        View view = inflater.inflate(R.layout.content_cancel_note_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
