package app.di;

import app.token.AuthStorage;
import lg.d_2;
import listener.ActionListener;
import yh.a_2;

public final class DerivedProvider implements a_2 {
  public static ActionListener provideSessionStore(AuthStorage authStorage) {
    // Builds the ActionListener from the given AuthStorage via AppModule.module and d_2.d.
    return d_2.d(AppModule.module.provideSessionStore(authStorage));
  }
}
