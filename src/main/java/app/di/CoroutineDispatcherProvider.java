package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import lg.d_2;
import yh.a_2;

public final class CoroutineDispatcherProvider implements a_2 {
  public static CoroutineDispatcher provideIoDispatcher() {
    // Takes the dispatcher from DispatcherModule rather than AppModule, with no arguments.
    return d_2.d(DispatcherModule.module.provideIoDispatcher());
  }
}
