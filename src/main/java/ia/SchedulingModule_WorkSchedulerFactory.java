/*
 * Supplies WorkScheduler from four providers. The constructor or create stores them, get draws one
 * value from each and calls the static workScheduler, and that method delegates to
 * SchedulingModule.workScheduler. Nothing is cached in this class, so callers cannot rely on
 * getting the same scheduler twice.
 */
package ia;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import javax.inject.Provider;

public final class SchedulingModule_WorkSchedulerFactory implements Factory<WorkScheduler> {
  /**
   * The providers stay unresolved until get, so a failing dependency surfaces there rather than at
   * construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;

  private final Provider<SchedulerConfig> configProvider;

  private final Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public SchedulingModule_WorkSchedulerFactory(Provider<Context> contextProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * All four providers are pulled on each call, so every get() yields a new WorkScheduler.
   */
  @Override
  public WorkScheduler get() {
    // Providers are called left to right in parameter order. If one throws, the later ones are not
    // called and no scheduler is built.
    return workScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same four providers.
   */
  public static SchedulingModule_WorkSchedulerFactory create(Provider<Context> contextProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    return new SchedulingModule_WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
  }

  /**
   * Argument order mirrors SchedulingModule.workScheduler. The result passes through com.google.android.datatransport.runtime.dagger.internal.Preconditions.checkNotNull, as in SchedulingConfigModule_ConfigFactory.
   */
  public static WorkScheduler workScheduler(Context context, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
      SchedulerConfig config, com.google.android.datatransport.runtime.time.Clock clock) {
    return com.google.android.datatransport.runtime.dagger.internal.Preconditions.checkNotNull(SchedulingModule.workScheduler(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
