/*
 * Supplies OrderCancelViewModel's fully qualified class name as a fixed string.
 */
package app.cancel;

public final class ViewModelClassName {
public static String getClassName() {
return "com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel";
}
}
