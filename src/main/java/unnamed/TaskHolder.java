/*
 * Holds a suspending task that receives a ResultConsumer, which callers fetch through getTask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class TaskHolder<Result> {

    public final Function2<ResultConsumer<Result>, Continuation<? super Unit>, Object> task;

    public TaskHolder(Function2<? super ResultConsumer<Result>, ? super Continuation<? super Unit>, ? extends Object> task) {
        Preconditions2.checkNotNullParameter(task, "task");
        // The double cast narrows the wildcard type to the field's exact type; it is unchecked and
        // does no runtime check.
        this.task = (Function2<ResultConsumer<Result>, Continuation<? super Unit>, Object>) (Function2) task;
    }

    public final Function2<ResultConsumer<Result>, Continuation<? super Unit>, Object> getTask() {
        return this.task;
    }
}
