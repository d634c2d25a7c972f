package app.di;

import app.prefs.PreferenceStore;
import app.token.AuthStorage;

import dagger.internal.Preconditions;

public final class IntermediateProvider {
  public static AuthStorage provideBaseLocalDataSource(PreferenceStore preferenceStore) {
    // Builds the AuthStorage from the given PreferenceStore via AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseLocalDataSource(preferenceStore));
  }
}
