/*
 * Connects a clickable link span to the fragment: invoke only asks the fragment to show its terms
 * of service dialog.
 */
package unnamed;

/**
 * Opens the Concur terms of service when their link in the Concur section is tapped.
 */
public final class TermsOfServiceClickCallback implements LinkSpan.ClickCallback {
    public final BookingMaskConcurFragment fragment;

    public TermsOfServiceClickCallback(BookingMaskConcurFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void invoke() {
        fragment.showTermsOfServiceDialog();
    }
}
