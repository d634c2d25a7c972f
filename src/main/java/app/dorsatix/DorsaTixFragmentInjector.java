/*
 * Declares the one call through which the object from generatedComponent() injects a
 * DorsaTixFragment.
 */
package app.dorsatix;

import com.dorvano.locals.ui.detail.DorsaTixFragment;

public interface DorsaTixFragmentInjector {
  void injectFragment(DorsaTixFragment fragment);
}
