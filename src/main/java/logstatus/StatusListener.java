/*
 * Callback interface through which a status is delivered to a listener.
 */
package logstatus;

public interface StatusListener {
    void onStatusEvent(Status status);
}
