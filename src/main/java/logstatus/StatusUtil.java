/*
 * Queries statuses held by a logback context. The constructor captures the context's status
 * manager once. Each instance query then takes the list from getCopyOfStatusList, keeps entries
 * dated at or after since, and checks their levels or matches their messages. hasListeners is
 * static and fetches the manager on every call.
 */
package logstatus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusListener;
import ch.qos.logback.core.status.StatusManager;

public class StatusUtil {
    StatusManager sm;

    public StatusUtil(Context context) {
        this.sm = context.getStatusManager();
    }

    public static boolean hasListeners(Context c) {
        StatusManager sm = c.getStatusManager();
        if (sm == null) {
            return false;
        }

        List<StatusListener> listeners = sm.getCopyOfStatusListenerList();
        if (listeners == null || listeners.size() == 0) {
            return false;
        }

        return true;
    }

    static public List<Status> filterStatusListSince(List<Status> statusList, long since) {
        List<Status> filtered = new ArrayList<Status>();
        for (Status s : statusList) {
            // Inclusive bound: a status dated exactly at since is kept.
            if (s.getDate() >= since) {
                filtered.add(s);
            }
        }
        return filtered;
    }

    public boolean containsMatch(long since, int level, String regex) {
        List<Status> filteredList = filterStatusListSince(sm.getCopyOfStatusList(), since);

        Pattern p = Pattern.compile(regex);
        // One matcher is built and reset per message, so the pattern is compiled once per call.
        Matcher m = p.matcher("");

        for (Status status : filteredList) {
            if (level != status.getLevel()) {
                continue;
            }
            String msg = status.getMessage();
            m.reset(msg);
            // lookingAt anchors only at the start: regex XML_PARSING matches 'XML_PARSING failed'
            // but not 'Error: XML_PARSING'.
            if (m.lookingAt()) {
                return true;
            }
        }
        return false;
    }

    public int getHighestLevelSince(long since) {
        // Starts at 0, so when no statuses fall since the given time the result is 0.
        int maxLevel = 0;
        List<Status> filteredList = filterStatusListSince(sm.getCopyOfStatusList(), since);
        for (Status status : filteredList) {
            if (status.getLevel() > maxLevel) {
                maxLevel = status.getLevel();
            }
        }

        return maxLevel;
    }

    public boolean hasXmlParsingError(long since) {
        // Level 2 is error.
        return containsMatch(since, 2, "XML_PARSING");
    }

    public boolean hasNoXmlParsingError(long since) {
        return !hasXmlParsingError(since);
    }
}
