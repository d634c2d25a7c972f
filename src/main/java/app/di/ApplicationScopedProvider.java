/*
 * Static factory for a ResourceProvider built from the given application, with
 * checkNotNullFromProvides turning a null result into an exception.
 */
package app.di;

import android.app.Application;

import app.resource.ResourceProvider;
import dagger.internal.Preconditions;

public final class ApplicationScopedProvider {
  public static ResourceProvider provideConfigRepository(Application application) {
    // Builds the ResourceProvider via ConfigModule rather than AppModule.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigRepository(application));
  }
}
