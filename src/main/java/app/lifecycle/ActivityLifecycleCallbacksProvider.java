package app.lifecycle;

import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks;

import lg.d_2;
import yh.a_2;

public final class ActivityLifecycleCallbacksProvider implements a_2 {
  public static CustomActivityLifecycleCallbacks provideLifecycleCallbacks() {
    // Takes no arguments; delegates to LifecycleCallbacksModule.module, then passes the result
    // through d_2.d.
    return d_2.d(LifecycleCallbacksModule.module.provideLifecycleCallbacks());
  }
}
