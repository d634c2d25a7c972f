package ia;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class d_2 implements Factory<c_2> {
  private final Provider<Executor> a;

  private final Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> b;

  private final Provider<WorkScheduler> c;

  private final Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> d;

  private final Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> e;

  public d_2(Provider<Executor> executorProvider,
      Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    this.a = executorProvider;
    this.b = backendRegistryProvider;
    this.c = workSchedulerProvider;
    this.d = eventStoreProvider;
    this.e = guardProvider;
  }

  /**
   * Every provider is resolved on each call and a new c_2 is built, so nothing is cached here.
   */
  @Override
  public c_2 get() {
    return c(a.get(), b.get(), c.get(), d.get(), e.get());
  }

  public static d_2 a(Provider<Executor> executorProvider,
      Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    return new d_2(executorProvider, backendRegistryProvider, workSchedulerProvider, eventStoreProvider, guardProvider);
  }

  /**
   * Parameter order must match the c_2 constructor, since both are positional.
   */
  public static c_2 c(Executor executor, com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry,
      WorkScheduler workScheduler, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard) {
    return new c_2(executor, backendRegistry, workScheduler, eventStore, guard);
  }
}
