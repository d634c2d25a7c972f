/*
 * Returns EditOrderProductViewModel's fully qualified class name as a constant string.
 */
package app.pritanix;

public final class EditOrderProductViewModelClassName {
  public static String provide() {
    return "com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel";
  }
}
