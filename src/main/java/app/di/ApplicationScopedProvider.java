package app.di;

import android.app.Application;

import app.resource.ResourceProvider;
import lg.d_2;
import yh.a_2;

public final class ApplicationScopedProvider implements a_2 {
  public static ResourceProvider provideConfigRepository(Application application) {
    // Builds the ResourceProvider via ConfigModule.module rather than AppModule, through d_2.d.
    return d_2.d(ConfigModule.module.provideConfigRepository(application));
  }
}
