/*
 * Builds DefaultScheduler instances from five providers, one per constructor argument. create
 * wraps the providers in a factory, and get pulls a value from each provider and passes them to
 * newInstance. newInstance calls the constructor directly, so code that already holds the
 * dependencies can skip the providers. Whether those dependencies are shared between schedulers
 * depends on the providers handed in.
 */
package ia;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultScheduler_Factory implements Factory<DefaultScheduler> {
  /**
   * Each provider is kept unresolved; nothing is fetched until get.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;

  private final Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider;

  /**
   * Only stores the providers without calling them, so a failing dependency shows up at get rather
   * than here.
   */
  public DefaultScheduler_Factory(Provider<Executor> executorProvider,
      Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  /**
   * Every provider is resolved on each call and a new DefaultScheduler is built, so nothing is cached here.
   */
  @Override
  public DefaultScheduler get() {
    // Providers are called in constructor order: executor, registry, work scheduler, store, guard.
    // One that throws stops the rest from being called, and no scheduler is built.
    return newInstance(executorProvider.get(), backendRegistryProvider.get(), workSchedulerProvider.get(), eventStoreProvider.get(), guardProvider.get());
  }

  /**
   * A static alternative to the constructor with the same five parameters.
   */
  public static DefaultScheduler_Factory create(Provider<Executor> executorProvider,
      Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    return new DefaultScheduler_Factory(executorProvider, backendRegistryProvider, workSchedulerProvider, eventStoreProvider, guardProvider);
  }

  /**
   * Parameter order must match the DefaultScheduler constructor, since both are positional.
   */
  public static DefaultScheduler newInstance(Executor executor, com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry,
      WorkScheduler workScheduler, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard) {
    return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
  }
}
