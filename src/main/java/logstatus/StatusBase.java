/*
 * Shared base for status records at a fixed level. A status stores its message, origin, optional
 * throwable and creation time, and can collect child statuses through addStatus. getEffectiveLevel
 * and toString report the highest level found in that tree.
 */
package logstatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StatusBase implements Status {

    /**
     * Shared empty list whose iterator is returned when a status has no children, so iterator
     * never returns null.
     */
    private static final List<Status> EMPTY_LIST = new ArrayList<Status>(0);

    int level;
    final String message;
    final Object origin;
    Throwable throwable;
    List<Status> childStatuses;
    /**
     * Milliseconds since the epoch, taken when the status is constructed.
     */
    long timestamp;

    StatusBase(int level, String msg, Object origin) {
        this(level, msg, origin, null);
    }

    StatusBase(int level, String msg, Object origin, Throwable t) {
        this.level = level;
        this.message = msg;
        this.origin = origin;
        this.throwable = t;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public synchronized int getEffectiveLevel() {
        // Recurses through children: an info status with a warn child that itself holds an error
        // child has effective level 2.
        int result = level;
        Iterator<Status> it = iterator();
        while (it.hasNext()) {
            int v = it.next().getEffectiveLevel();
            if (v > result) {
                result = v;
            }
        }
        return result;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    // compares level and message only
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so instances of two different subclasses are never
        // equal even with the same level and message.
        if (getClass() != o.getClass()) {
            return false;
        }
        StatusBase other = (StatusBase) o;
        if (level != other.level) {
            return false;
        }
        if (message == null) {
            if (other.message != null) {
                return false;
            }
        } else if (!message.equals(other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public synchronized boolean hasChildren() {
        return childStatuses != null && childStatuses.size() > 0;
    }

    public synchronized void addStatus(Status s) {
        if (s == null) {
            throw new NullPointerException("Null values are not valid Status.");
        }
        // The child list is created on the first addStatus, so statuses without children carry no
        // list.
        if (childStatuses == null) {
            childStatuses = new ArrayList<Status>();
        }
        childStatuses.add(s);
    }

    // uses level and message only
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + level;
        // Example: level 1 with a null message gives 31 * (31 * 1 + 1) + 0 = 992.
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        return result;
    }

    @Override
    public synchronized Iterator<Status> iterator() {
        if (childStatuses != null) {
            return childStatuses.iterator();
        } else {
            return EMPTY_LIST.iterator();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the effective level, so an info status holding an error child prints as ERROR; any
        // other level adds no label.
        switch (getEffectiveLevel()) {
        case 2:
            sb.append("ERROR");
            break;
        case 1:
            sb.append("WARN");
            break;
        case 0:
            sb.append("INFO");
            break;
        }
        // Example output with origin X: 'WARN in X - msg'; without an origin: 'WARN msg'.
        if (origin != null) {
            sb.append(" in ");
            sb.append(origin);
            sb.append(" -");
        }
        sb.append(" ");
        sb.append(message);
        if (throwable != null) {
            sb.append(" ");
            sb.append(throwable);
        }
        return sb.toString();
    }
}
