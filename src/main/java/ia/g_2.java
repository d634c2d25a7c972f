package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import fa.b_2;

import yh.a_2;

public final class g_2 implements b_2<SchedulerConfig> {
  private final a_2<ma.a_2> a;

  public g_2(a_2<ma.a_2> clockProvider) {
    this.a = clockProvider;
  }

  @Override
  public SchedulerConfig get() {
    return a(a.get());
  }

  public static g_2 b(a_2<ma.a_2> clockProvider) {
    return new g_2(clockProvider);
  }

  public static SchedulerConfig a(ma.a_2 clock) {
    return fa.d_2.c(f_2.a(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
