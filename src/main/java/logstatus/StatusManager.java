/*
 * Stores statuses and keeps a list of listeners that can be added, removed or copied.
 */
package logstatus;

import java.util.List;

public interface StatusManager {

    void add(Status status);

    List<Status> getStatusList();

    void addListener(StatusListener listener);

    boolean remove(StatusListener listener);

    List<StatusListener> getCopyOfListeners();
}
