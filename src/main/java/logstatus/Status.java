/*
 * Contract for a status record with level, message, throwable, timestamp and an iterable tree of
 * child statuses.
 */
package logstatus;

import java.util.Iterator;

// levels: 0 info, 1 warn, 2 error
public interface Status {

    int getLevel();

    String getMessage();

    Throwable getThrowable();

    int getEffectiveLevel();

    Long getTimestamp();

    boolean hasChildren();

    Iterator<Status> iterator();
}
