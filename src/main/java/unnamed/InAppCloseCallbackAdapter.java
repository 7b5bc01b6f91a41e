package unnamed;

/**
 * Executes the job once it is notified of a close.
 */
public class InAppCloseCallbackAdapter implements ActivityStateManager.OnCloseListener {

    public final Job2 job2;

    public InAppCloseCallbackAdapter(Job2 job2) {
        this.job2 = job2;
    }

    @Override
    public void onClose() {
        job2.execute();
    }
}
