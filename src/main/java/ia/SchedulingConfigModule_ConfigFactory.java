/*
 * Supplies the scheduler config. get reads a clock from its provider and passes it to the static
 * config method. That method builds the default config through SchedulingConfigModule and rejects
 * a null result with a NullPointerException carrying the @Provides message.
 */
package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulingConfigModule_ConfigFactory implements Factory<SchedulerConfig> {
  private final Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider;

  public SchedulingConfigModule_ConfigFactory(Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public SchedulerConfig get() {
    // A new config is built on each get, using whatever clock the provider returns at that moment.
    return config(clockProvider.get());
  }

  public static SchedulingConfigModule_ConfigFactory create(Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    return new SchedulingConfigModule_ConfigFactory(clockProvider);
  }

  public static SchedulerConfig config(com.google.android.datatransport.runtime.time.Clock clock) {
    return com.google.android.datatransport.runtime.dagger.internal.Preconditions.checkNotNull(SchedulingConfigModule.config(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
