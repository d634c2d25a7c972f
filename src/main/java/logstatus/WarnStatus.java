/*
 * Status at level 1, warning, with optional origin and throwable.
 */
package logstatus;

public class WarnStatus extends StatusBase {

    public WarnStatus(String msg, Object origin) {
        super(1, msg, origin);
    }

    public WarnStatus(String msg, Object origin, Throwable t) {
        super(1, msg, origin, t);
    }
}
