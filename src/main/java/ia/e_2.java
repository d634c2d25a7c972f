package ia;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Schedules an event for a transport context and reports the outcome to the callback.
 */
public interface e_2 {

  /**
   * In c_2 this returns at once, and the callback fires later on the executor.
   */
  void a(TransportContext context, com.google.android.datatransport.runtime.EventInternal event, com.google.android.datatransport.TransportScheduleCallback callback);
}
