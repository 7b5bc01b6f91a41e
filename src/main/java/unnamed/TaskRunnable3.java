/*
 * Runs a continuation on a finished task and settles the source's task source with the outcome:
 * canceled, an exception, or the continuation's result. Each run makes exactly one of these three
 * calls.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class TaskRunnable3 implements Runnable {
   public final ContinuationCompleteListener source;
   public final PendingTask task;

   public TaskRunnable3(ContinuationCompleteListener source, PendingTask task) {
      super();
      this.source = source;
      this.task = task;
   }

   @Override
   public final void run() {
      // A canceled task is never passed to the continuation.
      if (this.task.isCanceled()) {
         ContinuationCompleteListener.getTaskSource(this.source).setCanceled();
      } else {
         Object result;
         try {
            result = ContinuationCompleteListener.getContinuation(this.source).then(this.task);
         } catch (RuntimeExecutionException executionException) {
            // Unwraps the exception to its cause. For example, if the continuation throws a
            // RuntimeExecutionException wrapping an IOException, the task source receives the
            // IOException. A cause that is not an Exception, or a missing cause, leaves the
            // wrapper itself as the error.
            if (executionException.getCause() instanceof Exception) {
               ContinuationCompleteListener.getTaskSource(this.source).setException((Exception)executionException.getCause());
               return;
            }

            ContinuationCompleteListener.getTaskSource(this.source).setException(executionException);
            return;
         } catch (Exception exception) {
            ContinuationCompleteListener.getTaskSource(this.source).setException(exception);
            return;
         }

         // Reached only when then returned normally. A null result is passed on as it is.
         ContinuationCompleteListener.getTaskSource(this.source).setResult(result);
      }
   }
}
