package app.cancel;

import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator;

import dialogs.DialogFactory;

/**
 * Sets the injected fields of OrderCancelFragment.
 */
public final class CancelFragmentFieldSetter {
    /**
     * These are plain field writes with no null check. A later call overwrites the earlier value.
     */
    public static void setBottomSheetCreator(OrderCancelFragment fragment, BottomSheetDialogCreator provideBottomSheetCreator) {
        fragment.provideBottomSheetCreator = provideBottomSheetCreator;
    }

    public static void setDialogFactory(OrderCancelFragment fragment, DialogFactory provideDialogFactory) {
        fragment.provideDialogFactory = provideDialogFactory;
    }
}
