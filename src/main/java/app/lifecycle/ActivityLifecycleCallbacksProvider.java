package app.lifecycle;

import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks;

import dagger.internal.Preconditions;

public final class ActivityLifecycleCallbacksProvider {
  public static CustomActivityLifecycleCallbacks provideLifecycleCallbacks() {
    // Takes no arguments; delegates to LifecycleCallbacksModule.module, then passes the result
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LifecycleCallbacksModule.INSTANCE.provideCustomActivityLifecycleCallbacks());
  }
}
