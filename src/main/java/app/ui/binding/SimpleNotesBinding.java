/*
 * Binds a layout of two note views placed by four guidelines, whose views are inflated directly
 * into a caller's parent. inflate adds the layout's views to that parent and then binds the
 * parent, so the parent becomes the binding's root. bind checks the four guidelines first and then
 * both notes, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.dorvano.locals.uimodule.components.totalproduct.SimpleNoteView;

public final class SimpleNotesBinding implements ViewBinding {

    /**
     * Plain View because it is whatever bind received, which after inflate is the caller's parent.
     */
    @NonNull
    private final View root;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final SimpleNoteView firstNote;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final SimpleNoteView secondNote;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so only bind builds instances. The parameter order (guidelines bottom, center, top,
     * start, then the notes) is not the field declaration order, so the call in bind must match
     * this list.
     */
    private SimpleNotesBinding(
            @NonNull View root,
            @NonNull Guideline bottomGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline topGuideline,
            @NonNull Guideline startGuideline,
            @NonNull SimpleNoteView firstNote,
            @NonNull SimpleNoteView secondNote
    ) {
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.centerGuideline = centerGuideline;
        this.topGuideline = topGuideline;
        this.firstNote = firstNote;
        this.startGuideline = startGuideline;
        this.secondNote = secondNote;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SimpleNotesBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the failure path can name the view that was not
        // found.
        int id;
        id = ResourceIds.bottomGuideline;
        Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideline != null) {
            id = ResourceIds.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline != null) {
                id = ResourceIds.topGuideline;
                Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                if (topGuideline != null) {
                    id = ResourceIds.startGuideline;
                    Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (startGuideline != null) {
                        id = ResourceIds.firstNote;
                        SimpleNoteView firstNote = ViewBindings.findChildViewById(rootView, id);
                        if (firstNote != null) {
                            id = ResourceIds.secondNote;
                            SimpleNoteView secondNote = ViewBindings.findChildViewById(rootView, id);
                            if (secondNote != null) {
                                // rootView is stored uncast, so any View containing the six
                                // required children can be bound.
                                return new SimpleNotesBinding(rootView, bottomGuideline, centerGuideline, topGuideline, startGuideline, firstNote, secondNote);
                            }
                        }
                    }
                }
            }
        }
        // For example, if all four guidelines and firstNote resolve but secondNote does not, id is
        // ResourceIds.secondNote and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SimpleNotesBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The explicit check makes a null parent fail with the message "parent" before inflation
        // starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this inflate overload attaches the layout's views to parent.
        // bind then searches parent's whole hierarchy, not only the new views.
        inflater.inflate(LayoutIds.simpleNotes, parent);
        return bind(parent);
    }
}
