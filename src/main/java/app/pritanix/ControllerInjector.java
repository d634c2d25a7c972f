/*
 * Sets the dialog controller on an EditOrderProductFragment by plain field assignment, so
 * dialogCreator must be public.
 */
package app.pritanix;

import com.dorvano.locals.ui.dialog.InActivePritaNixBottomSheetDialogController;
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductFragment;

public final class ControllerInjector {
  public static void injectDialogCreator(EditOrderProductFragment instance,
      InActivePritaNixBottomSheetDialogController controller) {
    instance.dialogCreator = controller;
  }
}
