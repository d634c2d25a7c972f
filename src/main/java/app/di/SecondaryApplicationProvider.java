/*
 * Static factory returning a PreferenceStore that AppModule builds from the application;
 * checkNotNullFromProvides rejects a null result.
 */
package app.di;

import android.app.Application;

import app.prefs.PreferenceStore;

import dagger.internal.Preconditions;

public final class SecondaryApplicationProvider {
  public static PreferenceStore provideExtranetPreferences(Application application) {
    // Delegates to AppModule with the application.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExtranetPreferences(application));
  }
}
