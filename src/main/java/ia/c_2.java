package ia;

import da.m_2;
import da.r_2;

import ea.k_2;

import ja.o_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import la.a_2;

public class c_2 implements e_2 {
  private static final Logger f = Logger.getLogger(r_2.class.getName());
  private final Executor b;
  private final ea.d_2 c;
  private final o_2 a;
  private final ka.c_2 d;
  private final a_2 e;

  public c_2(
      Executor executor,
      ea.d_2 backendRegistry,
      o_2 workScheduler,
      ka.c_2 eventStore,
      a_2 guard) {
    this.b = executor;
    this.c = backendRegistry;
    this.a = workScheduler;
    this.d = eventStore;
    this.e = guard;
  }

  @Override
  public void a(m_2 context, da.h_2 event, final ba.g_2 callback) {
    // This returns immediately. All work and the callback happen on the executor.
    b.execute(() -> e(context, callback, event));
  }

  private void e(m_2 context, ba.g_2 callback, da.h_2 event) {
    try {
      k_2 backend =
          c.a(context.b());
      // An unregistered backend is reported through the callback and never thrown.
      if (backend == null) {
        String message =
            String.format("Transport backend '%s' is not registered", context.b());
        f.warning(message);
        callback.a(
            new IllegalArgumentException(message));
      } else {
        da.h_2 transformedEvent = backend.a(event);
        // Storing and scheduling go to the guard as one unit. The callback gets null only after
        // that returns without throwing.
        e.b(() -> d(context, transformedEvent));
        callback.a(null);
      }
    } catch (Exception ex) {
      // Any exception, including one from the backend transform or the guard, reaches the
      // callback.
      f.warning("Error scheduling event " + ex.getMessage());
      callback.a(ex);
    }
  }

  private Object d(m_2 context, da.h_2 event) {
    d.u0(context, event);
    a.a(context, 1);
    return null;
  }
}
