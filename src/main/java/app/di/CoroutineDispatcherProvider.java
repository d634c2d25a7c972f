/*
 * Supplies the IO CoroutineDispatcher from DispatcherModule, checked for null on the way out.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

public final class CoroutineDispatcherProvider {
  /**
   * Returns the same dispatcher as provideIoDispatcher, to which it only forwards.
   */
  public static CoroutineDispatcher provideDispatcher() { return provideIoDispatcher(); }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
  }
}
