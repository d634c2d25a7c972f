package ia;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import fa.b_2;

import ja.o_2;

import yh.a_2;

public final class i_2 implements b_2<o_2> {
  private final a_2<Context> a;

  private final a_2<ka.c_2> b;

  private final a_2<SchedulerConfig> c;

  private final a_2<ma.a_2> d;

  public i_2(a_2<Context> contextProvider,
      a_2<ka.c_2> eventStoreProvider,
      a_2<SchedulerConfig> schedulerConfigProvider,
      a_2<ma.a_2> clockProvider) {
    this.a = contextProvider;
    this.b = eventStoreProvider;
    this.c = schedulerConfigProvider;
    this.d = clockProvider;
  }

  /**
   * All four providers are pulled on each call, so every get() yields a new o_2.
   */
  @Override
  public o_2 get() {
    return c(a.get(), b.get(), c.get(), d.get());
  }

  public static i_2 a(a_2<Context> contextProvider,
      a_2<ka.c_2> eventStoreProvider,
      a_2<SchedulerConfig> schedulerConfigProvider,
      a_2<ma.a_2> clockProvider) {
    return new i_2(contextProvider, eventStoreProvider, schedulerConfigProvider, clockProvider);
  }

  /**
   * Argument order mirrors h_2.a. The result passes through fa.d_2.c, as in g_2.
   */
  public static o_2 c(Context context, ka.c_2 eventStore,
      SchedulerConfig config, ma.a_2 clock) {
    return fa.d_2.c(h_2.a(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
