package app.di;

import app.socket.SocketManager;
import lg.d_2;
import yh.a_2;

public final class NoArgProvider implements a_2 {
  public static SocketManager provideDeviceInfoHelper() {
    // Takes no inputs; returns the SocketManager built by AppModule.module.
    return d_2.d(AppModule.module.provideDeviceInfoHelper());
  }
}
