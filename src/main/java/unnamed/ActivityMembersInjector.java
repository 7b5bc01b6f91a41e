/*
 * Static setters that copy each supplied dependency into one field of a MyHrsLoginFragment, so an
 * injector can fill the fragment after it has been constructed. Each setter assigns directly with
 * no null check, so passing null leaves the field null, and calling a setter twice keeps only the
 * last value. Match a setter by the field it assigns rather than by its name: for example,
 * injectPresenter fills ciConfigKey and injectViewStateObject fills presenter.
 */
package unnamed;

import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;

public final class ActivityMembersInjector implements MembersInjector<MyHrsLoginFragment> {
    public static void injectTrackerBuilder(MyHrsLoginFragment instance, AppTracker.Builder fragmentListener) {
        instance.appTrackerBuilder = fragmentListener;
    }

    public static void injectDebugInfoReport(MyHrsLoginFragment instance, DebugInfoReport analyticsReport) {
        instance.logger = analyticsReport;
    }

    public static void injectNetworkTracker(MyHrsLoginFragment instance, TrackingManager tracker) {
        instance.tracker = tracker;
    }

    public static void injectSessionManager(MyHrsLoginFragment instance, BookingTrackingHelper analytics) {
        instance.analytics = analytics;
    }

    public static void injectErrorVisualizer(MyHrsLoginFragment instance, HRSExceptionVisualizer exceptionVisualizer) {
        instance.exceptionVisualizer = exceptionVisualizer;
    }

    public static void injectPreferences(MyHrsLoginFragment instance, MyHrsAccountManager profile2) {
        instance.profile = profile2;
    }

    public static void injectUserRepository(MyHrsLoginFragment instance, WebserviceRequestExecutor resetRequestKey2) {
        instance.resetRequestKey = resetRequestKey2;
    }

    public static void injectNavigator(MyHrsLoginFragment instance, Navigator unusedHelper2) {
        instance.unusedHelper = unusedHelper2;
    }

    public static void injectAnalytics(MyHrsLoginFragment instance, GtmWarningReporter warningLogger2) {
        instance.warningLogger = warningLogger2;
    }

    public static void injectResultObserverFactory(MyHrsLoginFragment instance, UseCaseExecutor.UseCaseExecutorBuilder resultObserverFactory2) {
        instance.resultObserverFactory = resultObserverFactory2;
    }

    /**
     * Takes Object rather than LoginPresenter, so the type is checked only at run time, when the
     * value is stored.
     */
    public static void injectViewStateObject(MyHrsLoginFragment instance, Object presenter2) {
        // The argument must be a LoginPresenter, or the cast throws ClassCastException.
        instance.presenter = (LoginPresenter) presenter2;
    }

    public static void injectPresenter(MyHrsLoginFragment instance, CiConfigKey ciConfigKey2) {
        instance.ciConfigKey = ciConfigKey2;
    }
}
