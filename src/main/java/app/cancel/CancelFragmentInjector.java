/*
 * Lets a generated component inject an OrderCancelFragment through one method.
 */
package app.cancel;

import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;

public interface CancelFragmentInjector {
    void injectFragment(OrderCancelFragment fragment);
}
