package ia;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import javax.inject.Provider;

public final class i_2 implements Factory<WorkScheduler> {
  private final Provider<Context> a;

  private final Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> b;

  private final Provider<SchedulerConfig> c;

  private final Provider<com.google.android.datatransport.runtime.time.Clock> d;

  public i_2(Provider<Context> contextProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    this.a = contextProvider;
    this.b = eventStoreProvider;
    this.c = schedulerConfigProvider;
    this.d = clockProvider;
  }

  /**
   * All four providers are pulled on each call, so every get() yields a new WorkScheduler.
   */
  @Override
  public WorkScheduler get() {
    return c(a.get(), b.get(), c.get(), d.get());
  }

  public static i_2 a(Provider<Context> contextProvider,
      Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    return new i_2(contextProvider, eventStoreProvider, schedulerConfigProvider, clockProvider);
  }

  /**
   * Argument order mirrors h_2.a. The result passes through com.google.android.datatransport.runtime.dagger.internal.Preconditions.c, as in g_2.
   */
  public static WorkScheduler c(Context context, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
      SchedulerConfig config, com.google.android.datatransport.runtime.time.Clock clock) {
    return com.google.android.datatransport.runtime.dagger.internal.Preconditions.checkNotNull(h_2.a(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
