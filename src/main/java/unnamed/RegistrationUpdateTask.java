package unnamed;

import android.os.Bundle;

/**
 * Runnable that triggers a registration update<br>
 */
public class RegistrationUpdateTask implements Runnable {

    /**
     * Bundle passed to the registration update
     */
    public final Bundle bundle;

    /**
     * Action handler
     */
    public final ActionHandler owner;

    /**
     * Constructor
     *
     * @param owner owner action handler
     * @param bundle registration bundle
     */
    public RegistrationUpdateTask(ActionHandler owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    /**
     * Executed task (trigger an update of registration)
     * @see Runnable#run()
     */
    @Override
    public void run() {
        // The service and its registrar are looked up only when the task runs, not when it is
        // constructed.
        ActionHandler.getService(this.owner).getRegistrar().updateRegistration(this.bundle);
    }

}
