/*
 * Wraps a six-argument scheduler factory as a method reference object. invoke casts its arguments,
 * creates a system job scheduler over the work database and configuration, and enables the system
 * job service component. It then logs that step and returns a two-element list: the system
 * scheduler first, then a local scheduler. The local scheduler receives the configuration,
 * constraint trackers, item and task runner.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import app.feature.receipts.MultiHolder;

public final class SchedulerCreator extends checks.MethodReference implements functions.SixArgFunction {
    /**
     * The one shared instance. The arity 6 and the signature string describe the createSchedulers
     * target on WorkManagerSetup.
     */
    public static final SchedulerCreator CREATE_SCHEDULERS = new SchedulerCreator(6, WorkManagerSetup.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

    public SchedulerCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Context context = (Context) obj;
        workcore.WorkConfig configuration = (workcore.WorkConfig) obj2;
        executors.TaskRunner taskRunner = (executors.TaskRunner) obj3;
        WorkDatabase workDatabase = (WorkDatabase) obj4;
        trackers.ConstraintTrackers constraintTrackers = (trackers.ConstraintTrackers) obj5;
        Item item = (Item) obj6;
        // Only the context is checked; null values for the other arguments pass the casts
        // unchecked.
        checks.NullChecks.checkParameter(context, "p0");
        String str = SchedulerTags.TAG;
        jobs.SystemScheduler systemScheduler = new jobs.SystemScheduler(context, workDatabase, configuration);
        // The system job service component is enabled each time schedulers are created, right
        // after the system scheduler is built.
        workutils.ComponentToggler.setEnabled(context, SystemJobService.class, true);
        workcore.WorkLogger.get().debug(SchedulerTags.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        // The task runner is passed twice, once directly and once inside a MultiHolder built
        // around item.
        return collections.Lists.of(new WorkScheduler[]{systemScheduler, new greedy.LocalScheduler(context, configuration, constraintTrackers, item, new MultiHolder(item, taskRunner), taskRunner)});
    }
}
