/*
 * Link click callback that, when invoked, calls onFinished on the presentation model obtained from
 * its DataProtectionFragment.
 */
package unnamed;

public final class FinishedCallback implements LinkSpan.ClickCallback {
    public final DataProtectionFragment fragment;

    public FinishedCallback(DataProtectionFragment receiver) {
        this.fragment = receiver;
    }

    @Override
    public final void invoke() {
        DataProtectionFragment.accessPresentationModel(fragment).onFinished();
    }
}
