package app.di;

import android.app.Application;

import app.prefs.PreferenceStore;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import lg.d_2;
import yh.a_2;

public final class AnalyticsHelperProvider implements a_2 {
  public static AnalyticsHelper provideAnalyticsHelper(Application application, PreferenceStore preferenceStore) {
    // Delegates to AppModule.module with both arguments unchanged, passing the result through
    // d_2.d.
    return d_2.d(AppModule.module.provideAnalyticsHelper(application, preferenceStore));
  }
}
