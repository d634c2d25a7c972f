package app.di;

import android.app.Application;
import app.resource.ResourceProvider;
import dagger.internal.Preconditions;

public final class ResourceProviderFactory {
  public static ResourceProvider provideResourceProvider(Application application) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigRepository(application));
  }
}
