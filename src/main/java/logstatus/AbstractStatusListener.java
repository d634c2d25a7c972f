/*
 * Base for logback status listeners that format each status with an optional prefix and print it
 * to a stream supplied by the subclass. start marks the listener started and, when maxAgeMillis is
 * positive, first replays statuses the context already holds that are younger than maxAgeMillis.
 * addStatusEvent prints only while started.
 */
package logstatus;

import java.io.PrintStream;
import java.util.List;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusListener;
import ch.qos.logback.core.status.StatusManager;
import ch.qos.logback.core.util.StatusPrinter;

public abstract class AbstractStatusListener extends ContextAwareBase implements StatusListener, LifeCycle {

    boolean started = false;
    /**
     * Replay window in milliseconds; with 300, a status 299 ms old at start is printed and one
     * exactly 300 ms old is not, because isRecent uses a strict comparison.
     */
    long maxAgeMillis = 300;
    String prefix;

    private boolean isRecent(long now, long timestamp) {
        return (now - timestamp) < maxAgeMillis;
    }

    private void printStatus(Status status) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        StatusPrinter.buildStr(sb, "", status);
        getPrintStream().print(sb);
    }

    // prints the statuses recorded within maxAgeMillis before now
    private void printRecentStatuses() {
        // Without a context there is no status manager, so nothing is replayed.
        if (context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        StatusManager sm = context.getStatusManager();
        List<Status> filteredList = sm.getCopyOfStatusList();
        for (Status status : filteredList) {
            if (isRecent(now, status.getDate())) {
                printStatus(status);
            }
        }
    }

    @Override
    public void addStatusEvent(Status status) {
        if (!started) {
            return;
        }
        printStatus(status);
    }

    protected abstract PrintStream getPrintStream();

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        started = true;

        if (maxAgeMillis > 0) {
            printRecentStatuses();
        }
    }

    @Override
    public void stop() {
        started = false;
    }
}
