/*
 * Status at level 0, info; this form takes no throwable.
 */
package logstatus;

public class InfoStatus extends StatusBase {

    public InfoStatus(String msg, Object origin) {
        super(0, msg, origin);
    }
}
