/*
 * Deferred state task for DeferredLifecycleHost that resumes the host's delegate when run. The
 * target passed to onStateChanged is ignored, and getState reports the fixed value 5.
 */
package unnamed;

public final class ResumeStateCallback implements DeferredLifecycleHost.StateTask {
    public final DeferredLifecycleHost host;

    public ResumeStateCallback(DeferredLifecycleHost host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleDelegate target) {
        DeferredLifecycleHost.getDelegate(host).onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
