package ia;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import ja.b_2;
import ja.o_2;

import ma.a_2;

public abstract class h_2 {
    static o_2 a(
            Context context,
            ka.c_2 eventStore,
            SchedulerConfig config,
            a_2 clock
    ) {
        // Each call returns a new ja.b_2 built from the context, store and config.
        return new b_2(context, eventStore, config);
    }
}
