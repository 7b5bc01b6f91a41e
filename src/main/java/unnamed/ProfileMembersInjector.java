/*
 * Static field injectors for BookingMaskSmartPayFragment. injectPrimary stores a
 * SmartPayBundleMapper in bookingSession, and injectSecondary stores a UseCaseExecutor.Builder in
 * sessionFactory.
 */
package unnamed;

public final class ProfileMembersInjector implements InstanceInjector<BookingMaskSmartPayFragment> {

    public static void injectPrimary(BookingMaskSmartPayFragment bookingMaskSmartPayFragment, SmartPayBundleMapper smartPayBundleMapper) {
        bookingMaskSmartPayFragment.bookingSession = smartPayBundleMapper;
    }

    public static void injectSecondary(BookingMaskSmartPayFragment bookingMaskSmartPayFragment, UseCaseExecutor.Builder useCaseExecutorBuilder) {
        bookingMaskSmartPayFragment.sessionFactory = useCaseExecutorBuilder;
    }
}
