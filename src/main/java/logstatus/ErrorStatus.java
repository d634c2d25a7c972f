/*
 * Status at level 2, error, with optional origin and throwable.
 */
package logstatus;

public class ErrorStatus extends StatusBase {

    public ErrorStatus(String msg, Object origin) {
        super(2, msg, origin);
    }

    public ErrorStatus(String msg, Object origin, Throwable t) {
        super(2, msg, origin, t);
    }
}
