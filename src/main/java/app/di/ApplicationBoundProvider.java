/*
 * Static factory returning the PreferenceStore that AppModule builds from the application;
 * checkNotNullFromProvides rejects a null result.
 */
package app.di;

import android.app.Application;

import app.prefs.PreferenceStore;

import dagger.internal.Preconditions;

public final class ApplicationBoundProvider {
  public static PreferenceStore provideDevOptionsPreferences(Application application) {
    // Delegates to AppModule with the application.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDevOptionsPreferences(application));
  }
}
