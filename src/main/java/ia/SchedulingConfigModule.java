package ia;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class SchedulingConfigModule {

    /**
     * Called from SchedulingConfigModule_ConfigFactory.config with the clock taken from its provider.
     */
    static SchedulerConfig config(Clock clock) {
        return SchedulerConfig.getDefault
                (
                        clock
                );
    }
}
