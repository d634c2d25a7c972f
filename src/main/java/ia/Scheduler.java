package ia;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Schedules an event for a transport context and reports the outcome to the callback.
 */
public interface Scheduler {

  /**
   * In DefaultScheduler this returns at once, and the callback fires later on the executor.
   */
  void schedule(TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event, com.google.android.datatransport.TransportScheduleCallback callback);
}
