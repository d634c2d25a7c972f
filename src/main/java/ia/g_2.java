package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class g_2 implements Factory<SchedulerConfig> {
  private final Provider<com.google.android.datatransport.runtime.time.Clock> a;

  public g_2(Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    this.a = clockProvider;
  }

  @Override
  public SchedulerConfig get() {
    return a(a.get());
  }

  public static g_2 b(Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider) {
    return new g_2(clockProvider);
  }

  public static SchedulerConfig a(com.google.android.datatransport.runtime.time.Clock clock) {
    return com.google.android.datatransport.runtime.dagger.internal.Preconditions.checkNotNull(f_2.a(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
