package app.di;

import app.prefs.PreferenceStore;
import app.token.AuthStorage;

import lg.d_2;
import yh.a_2;

public final class IntermediateProvider implements a_2 {
  public static AuthStorage provideBaseLocalDataSource(PreferenceStore preferenceStore) {
    // Builds the AuthStorage from the given PreferenceStore via AppModule.module and d_2.d.
    return d_2.d(AppModule.module.provideBaseLocalDataSource(preferenceStore));
  }
}
