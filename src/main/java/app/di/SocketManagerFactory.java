package app.di;

import app.socket.SocketManager;
import dagger.internal.Preconditions;

public final class SocketManagerFactory {
  public static SocketManager provideSocketManager() {
    // One SocketManager for the app; the socket is made by its connect(url).
    return Preconditions.checkNotNullFromProvides(new SocketManager());
  }
}
