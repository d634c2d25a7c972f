package app.di;

import app.token.AuthStorage;
import dagger.internal.Preconditions;
import listener.ActionListener;

public final class DerivedProvider {
  public static ActionListener provideSessionStore(AuthStorage authStorage) {
    // Builds the ActionListener from the given AuthStorage via AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionStore(authStorage));
  }
}
