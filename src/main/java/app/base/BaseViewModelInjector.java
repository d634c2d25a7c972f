package app.base;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

/** The members injector AppComponent uses for BaseViewModel's analytics helper. */
public final class BaseViewModelInjector {
  private BaseViewModelInjector() {
  }

  public static void injectAnalyticsHelper(BaseViewModel instance, AnalyticsHelper analyticsHelper) {
    instance.setAnalyticsHelper(analyticsHelper);
  }
}
