/*
 * Builds the work scheduler for the transport runtime as a JobInfoScheduler over the context,
 * event store and config.
 */
package ia;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class SchedulingModule {
    /**
     * Static and package-private, so SchedulingModule_WorkSchedulerFactory in this package can
     * call it without a module instance and then check its result for null.
     */
    static WorkScheduler workScheduler(
            Context context,
            com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
            SchedulerConfig config,
            Clock clock
    ) {
        // Each call returns a new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler built from the context, store and config.
        return new JobInfoScheduler(context, eventStore, config);
    }
}
