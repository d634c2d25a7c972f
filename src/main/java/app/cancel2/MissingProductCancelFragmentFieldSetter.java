/*
 * Writes injected values straight into the fragment's fields, one static method per field, so
 * those fields must be visible from this package.
 */
package app.cancel2;

import app.resource.ResourceProvider;

import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelFragment;
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator;

/**
 * Sets the injected fields of MissingProductCancelFragment.
 */
public final class MissingProductCancelFragmentFieldSetter {
    public static void setBottomSheetCreator(MissingProductCancelFragment fragment, BottomSheetDialogCreator bottomSheetCreator) {
        fragment.dialogCreator = bottomSheetCreator;
    }

    /**
     * Assigns the ResourceProvider to the resourceProvider field.
     */
    public static void setDialogFactory(MissingProductCancelFragment fragment, ResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }
}
