/*
 * Component contract whose one method injects dependencies into an EditOrderProductFragment.
 */
package app.pritanix;

import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductFragment;

public interface EditOrderProductFragmentInjector {
  public abstract void injectFragment(EditOrderProductFragment fragment);
}
