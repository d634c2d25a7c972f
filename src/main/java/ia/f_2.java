package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import ma.a_2;

public abstract class f_2 {

    /**
     * Called from g_2.a with the clock taken from its provider.
     */
    static SchedulerConfig a(a_2 clock) {
        return SchedulerConfig.f
                (
                        clock
                );
    }
}
