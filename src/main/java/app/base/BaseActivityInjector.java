package app.base;

import com.dorvano.locals.core.base.ui.BaseActivity;

import deeplink.DeeplinkHandler;

/** The members injector AppComponent uses for the activities' BaseActivity fields. */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void injectDeeplinkHelper(BaseActivity<?, ?> instance, DeeplinkHandler deeplinkHelper) {
    instance.setDeeplinkHelper(deeplinkHelper);
  }
}
