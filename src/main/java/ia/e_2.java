package ia;

import da.m_2;

/**
 * Schedules an event for a transport context and reports the outcome to the callback.
 */
public interface e_2 {

  /**
   * In c_2 this returns at once, and the callback fires later on the executor.
   */
  void a(m_2 context, da.h_2 event, ba.g_2 callback);
}
