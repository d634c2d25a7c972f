/*
 * Static factory for an AnalyticsHelper: forwards the application and preference store to
 * AppModule and throws through checkNotNullFromProvides if the module returns null.
 */
package app.di;

import android.app.Application;

import app.prefs.PreferenceStore;

import com.dorvano.locals.core.base.analytics.AnalyticsHelper;

import dagger.internal.Preconditions;

public final class AnalyticsHelperProvider {
  public static AnalyticsHelper provideAnalyticsHelper(Application application, PreferenceStore preferenceStore) {
    // Delegates to AppModule with both arguments unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsHelper(application, preferenceStore));
  }
}
