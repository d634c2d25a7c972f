/*
 * Static setters that write dependencies into OrderDetailFragment's fields. injectViewModelFactory
 * stores its ResourceProvider argument in the fragment's orderHelper field, not in a factory
 * field.
 */
package app.ui.orderdetail;

import app.resource.ResourceProvider;

import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment;
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator;

public final class OrderDetailFragmentInjectors {
  public static void injectViewModelFactory(OrderDetailFragment instance,
      ResourceProvider viewModelFactory) {
    instance.orderHelper = viewModelFactory;
  }

  public static void injectBottomSheetCreator(OrderDetailFragment instance,
      BottomSheetDialogCreator bottomSheetCreator) {
    instance.dialogCreator = bottomSheetCreator;
  }
}
