package unnamed;

/**
 * The callback a job scheduler in another process calls when a job ends.
 */
public interface JobCallback extends IJobCallback {

    /**
     * The binder side of the callback.
     */
    abstract class Stub extends android.os.Binder implements JobCallback {
    }
}
