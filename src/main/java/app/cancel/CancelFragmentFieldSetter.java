/*
 * Writes dependencies straight into OrderCancelFragment's fields: the bottom-sheet creator goes
 * into dialogCreator and the ResourceProvider goes into resourceProvider. Each setter overwrites
 * whatever the field already held.
 */
package app.cancel;

import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator;

import app.resource.ResourceProvider;

/**
 * Sets the injected fields of OrderCancelFragment.
 */
public final class CancelFragmentFieldSetter {
    public static void setBottomSheetCreator(OrderCancelFragment fragment, BottomSheetDialogCreator provideBottomSheetCreator) {
        fragment.dialogCreator = provideBottomSheetCreator;
    }

    public static void setDialogFactory(OrderCancelFragment fragment, ResourceProvider provideDialogFactory) {
        fragment.resourceProvider = provideDialogFactory;
    }
}
