/*
 * Carries a DeviceTag to the tag handler of the owner's controller, which is looked up through
 * ActionHandler2.getController only when the task runs, so the update can be queued.
 */
package unnamed;

import com.ad4screen.sdk.DeviceTag;

public class DeviceTagRunnable implements Runnable {

    public final ActionHandler2 owner;

    public final DeviceTag tag;

    public DeviceTagRunnable(ActionHandler2 actionHandler, DeviceTag deviceTag) {
        this.owner = actionHandler;
        this.tag = deviceTag;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActionHandler2.getController(this.owner).getTagHandler().updateTag(this.tag);
    }
}
