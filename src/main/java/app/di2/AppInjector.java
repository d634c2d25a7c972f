/*
 * Writes the callbacks straight into App's field, which must therefore be visible from this
 * package; the private constructor blocks instances.
 */
package app.di2;

import com.dorvano.locals.application.App;
import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks;

/** The members injector AppComponent uses for App. */
public final class AppInjector {
  private AppInjector() {
  }

  public static void injectActivityLifecycleCallbacks(App instance,
      CustomActivityLifecycleCallbacks callbacks) {
    instance.activityLifecycleCallback = callbacks;
  }
}
