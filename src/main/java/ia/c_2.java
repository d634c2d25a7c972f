package ia;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class c_2 implements e_2 {
  private static final Logger f = Logger.getLogger(TransportRuntime.class.getName());
  private final Executor b;
  private final com.google.android.datatransport.runtime.backends.BackendRegistry c;
  private final WorkScheduler a;
  private final com.google.android.datatransport.runtime.scheduling.persistence.EventStore d;
  private final SynchronizationGuard e;

  public c_2(
      Executor executor,
      com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
      SynchronizationGuard guard) {
    this.b = executor;
    this.c = backendRegistry;
    this.a = workScheduler;
    this.d = eventStore;
    this.e = guard;
  }

  @Override
  public void a(TransportContext context, com.google.android.datatransport.runtime.EventInternal event, final com.google.android.datatransport.TransportScheduleCallback callback) {
    // This returns immediately. All work and the callback happen on the executor.
    b.execute(() -> e(context, callback, event));
  }

  private void e(TransportContext context, com.google.android.datatransport.TransportScheduleCallback callback, com.google.android.datatransport.runtime.EventInternal event) {
    try {
      TransportBackend backend =
          c.get(context.getBackendName());
      // An unregistered backend is reported through the callback and never thrown.
      if (backend == null) {
        String message =
            String.format("Transport backend '%s' is not registered", context.getBackendName());
        f.warning(message);
        callback.onSchedule(
            new IllegalArgumentException(message));
      } else {
        com.google.android.datatransport.runtime.EventInternal transformedEvent = backend.decorate(event);
        // Storing and scheduling go to the guard as one unit. The callback gets null only after
        // that returns without throwing.
        e.runCriticalSection(() -> d(context, transformedEvent));
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      // Any exception, including one from the backend transform or the guard, reaches the
      // callback.
      f.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  private Object d(TransportContext context, com.google.android.datatransport.runtime.EventInternal event) {
    d.persist(context, event);
    a.schedule(context, 1);
    return null;
  }
}
