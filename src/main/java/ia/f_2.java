package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class f_2 {

    /**
     * Called from g_2.a with the clock taken from its provider.
     */
    static SchedulerConfig a(Clock clock) {
        return SchedulerConfig.getDefault
                (
                        clock
                );
    }
}
