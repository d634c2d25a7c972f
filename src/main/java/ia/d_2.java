package ia;

import fa.b_2;

import ja.o_2;

import java.util.concurrent.Executor;

import yh.a_2;

public final class d_2 implements b_2<c_2> {
  private final a_2<Executor> a;

  private final a_2<ea.d_2> b;

  private final a_2<o_2> c;

  private final a_2<ka.c_2> d;

  private final a_2<la.a_2> e;

  public d_2(a_2<Executor> executorProvider,
      a_2<ea.d_2> backendRegistryProvider, a_2<o_2> workSchedulerProvider,
      a_2<ka.c_2> eventStoreProvider,
      a_2<la.a_2> guardProvider) {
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

  public static d_2 a(a_2<Executor> executorProvider,
      a_2<ea.d_2> backendRegistryProvider, a_2<o_2> workSchedulerProvider,
      a_2<ka.c_2> eventStoreProvider,
      a_2<la.a_2> guardProvider) {
    return new d_2(executorProvider, backendRegistryProvider, workSchedulerProvider, eventStoreProvider, guardProvider);
  }

  /**
   * Parameter order must match the c_2 constructor, since both are positional.
   */
  public static c_2 c(Executor executor, ea.d_2 backendRegistry,
      o_2 workScheduler, ka.c_2 eventStore, la.a_2 guard) {
    return new c_2(executor, backendRegistry, workScheduler, eventStore, guard);
  }
}
