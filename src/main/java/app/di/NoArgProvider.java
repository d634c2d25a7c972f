package app.di;

import app.socket.SocketManager;
import dagger.internal.Preconditions;

public final class NoArgProvider {
  public static SocketManager provideDeviceInfoHelper() {
    // Takes no inputs; returns the SocketManager built by AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceInfoHelper());
  }
}
