/*
 * Takes an event for a transport context and hands it to the executor. On the executor it looks up
 * the context's backend by name and lets that backend decorate the event. It then stores the
 * decorated event and asks the work scheduler to schedule the context, with both steps inside one
 * guard critical section. The callback hears null on success, or otherwise the exception that
 * stopped the work.
 */
package ia;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class DefaultScheduler implements Scheduler {
  /**
   * The logger is named after TransportRuntime rather than this class, so these warnings appear
   * under that name.
   */
  private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
  private final Executor executor;
  private final com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry;
  private final WorkScheduler workScheduler;
  private final com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;
  private final SynchronizationGuard guard;

  public DefaultScheduler(
      Executor executor,
      com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
      SynchronizationGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  @Override
  public void schedule(TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event, final com.google.android.datatransport.TransportScheduleCallback callback) {
    // This returns immediately. All work and the callback happen on the executor.
    executor.execute(() -> scheduleOnExecutor(transportContext, callback, event));
  }

  /**
   * Runs on the executor. The callback receives an IllegalArgumentException for an unknown backend
   * name, null after a successful store and schedule, or the caught Exception otherwise.
   */
  private void scheduleOnExecutor(TransportContext transportContext, com.google.android.datatransport.TransportScheduleCallback callback, com.google.android.datatransport.runtime.EventInternal event) {
    try {
      TransportBackend backend =
          backendRegistry.get(transportContext.getBackendName());
      // An unregistered backend is reported through the callback and never thrown.
      if (backend == null) {
        // The message quotes the backend name. For example, a context naming backend 'x' that
        // nothing registered yields Transport backend 'x' is not registered.
        String message =
            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        LOGGER.warning(message);
        callback.onSchedule(
            new IllegalArgumentException(message));
      } else {
        // The decorated event, not the caller's original, is what gets stored and scheduled.
        com.google.android.datatransport.runtime.EventInternal transformedEvent = backend.decorate(event);
        // Storing and scheduling go to the guard as one unit. The callback gets null only after
        // that returns without throwing.
        guard.runCriticalSection(() -> persistAndSchedule(transportContext, transformedEvent));
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      // Any exception, including one from the backend transform or the guard, reaches the
      // callback.
      LOGGER.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  /**
   * Returns null only because the guard's critical section must return a value. The store write
   * comes before the schedule request, so if persist throws, nothing is scheduled and the
   * exception reaches the catch in scheduleOnExecutor.
   */
  private Object persistAndSchedule(TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event) {
    eventStore.persist(transportContext, event);
    workScheduler.schedule(transportContext, 1);
    return null;
  }
}
