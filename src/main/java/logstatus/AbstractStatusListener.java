package logstatus;

import java.io.PrintStream;
import java.util.List;

import lifecycle.ContextAwareComponent;
import lifecycle.Startable;
import printing.StatusTextBuilder;

public abstract class AbstractStatusListener extends ContextAwareComponent implements StatusListener, Startable {

    boolean started = false;
    /**
     * Age limit, in milliseconds, for statuses replayed on start; zero or less skips the replay.
     */
    long maxAgeMillis = 300;
    String prefix;

    private boolean isRecent(long now, long timestamp) {
        // Strictly less, so a status exactly maxAgeMillis old is not replayed.
        return (now - timestamp) < maxAgeMillis;
    }

    private void printStatus(Status status) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        StatusTextBuilder.append(sb, "", status);
        getPrintStream().print(sb);
    }

    // prints the statuses recorded within maxAgeMillis before now
    private void printRecentStatuses() {
        // Without a context there is nothing to replay, but start still marks the listener
        // started.
        if (context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        StatusManager sm = context.getStatusManager();
        List<Status> filteredList = sm.getStatusList();
        for (Status status : filteredList) {
            if (isRecent(now, status.getTimestamp())) {
                printStatus(status);
            }
        }
    }

    @Override
    public void onStatusEvent(Status status) {
        // Events that arrive before start or after stop are dropped, not buffered.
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
