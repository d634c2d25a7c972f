package app.di;

import android.app.Application;

import app.prefs.PreferenceStore;

import lg.d_2;
import yh.a_2;

public final class SecondaryApplicationProvider implements a_2 {
  public static PreferenceStore provideExtranetPreferences(Application application) {
    // Delegates to AppModule.module with the application, passing the result through d_2.d.
    return d_2.d(AppModule.module.provideExtranetPreferences(application));
  }
}
