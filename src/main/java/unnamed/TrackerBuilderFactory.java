/*
 * Dependency-injection factory that produces AppTracker builders. It keeps one provider for each
 * of the seven dependencies; get() pulls a value from every provider and hands them to
 * newTrackerBuilder, which builds an AppTracker.Builder from them. create is a static alternative
 * to the constructor and takes the same arguments.
 */
package unnamed;

import android.content.Context;

public final class TrackerBuilderFactory
    implements Factory<AppTracker.AppTrackerBuilder>
{

    /**
     * These providers are only read at get() time, so any value they give is taken fresh for each
     * builder.
     */
    public final Provider4<Context> contextProvider;
    public final Provider4<AppStoreInfo> appStoreInfoProvider;
    public final Provider4<MyHrsAccountManager> accountManagerProvider;
    public final Provider4<BookingDataSource> bookingDataSourceProvider;
    public final Provider4<RequestDecorator> requestDecoratorProvider;
    public final Provider4<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider4<GtmWarningReporter> gtmWarningReporterProvider;

    public TrackerBuilderFactory(Provider4<Context> contextProvider, Provider4<AppStoreInfo> appStoreInfoProvider, Provider4<MyHrsAccountManager> accountManagerProvider, Provider4<BookingDataSource> bookingDataSourceProvider, Provider4<RequestDecorator> requestDecoratorProvider, Provider4<CorporateProfileManager> corporateProfileManagerProvider, Provider4<GtmWarningReporter> gtmWarningReporterProvider)
    {
        this.contextProvider = contextProvider;
        this.appStoreInfoProvider = appStoreInfoProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.bookingDataSourceProvider = bookingDataSourceProvider;
        this.requestDecoratorProvider = requestDecoratorProvider;
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.gtmWarningReporterProvider = gtmWarningReporterProvider;
    }

    /**
     * Each call builds a new builder; whether its dependencies are shared across calls depends on
     * what the providers return.
     */
    public AppTracker.AppTrackerBuilder get()
    {
        // Arguments are passed in the same order as newTrackerBuilder's parameters; swapping two
        // providers of the same static type would not be caught by the compiler.
        return newTrackerBuilder((Context)contextProvider.get(), (AppStoreInfo)appStoreInfoProvider.get(), (MyHrsAccountManager)accountManagerProvider.get(), (BookingDataSource)bookingDataSourceProvider.get(), (RequestDecorator)requestDecoratorProvider.get(), (CorporateProfileManager)corporateProfileManagerProvider.get(), (GtmWarningReporter)gtmWarningReporterProvider.get());
    }

    public static TrackerBuilderFactory create(Provider4<Context> contextProvider, Provider4<AppStoreInfo> appStoreInfoProvider, Provider4<MyHrsAccountManager> accountManagerProvider, Provider4<BookingDataSource> bookingDataSourceProvider, Provider4<RequestDecorator> requestDecoratorProvider, Provider4<CorporateProfileManager> corporateProfileManagerProvider, Provider4<GtmWarningReporter> gtmWarningReporterProvider)
    {
        return new TrackerBuilderFactory(contextProvider, appStoreInfoProvider, accountManagerProvider, bookingDataSourceProvider, requestDecoratorProvider, corporateProfileManagerProvider, gtmWarningReporterProvider);
    }

    /**
     * Static so that a builder can be made directly from ready dependencies without going through
     * providers; it passes all seven straight to the Builder constructor in parameter order.
     */
    public static AppTracker.AppTrackerBuilder newTrackerBuilder(Context context, AppStoreInfo appStoreInfo, MyHrsAccountManager accountManager, BookingDataSource bookingDataSource, RequestDecorator requestDecorator, CorporateProfileManager corporateProfileManager, GtmWarningReporter gtmWarningReporter)
    {
        return new AppTracker.Builder(context, appStoreInfo, accountManager, bookingDataSource, requestDecorator, corporateProfileManager, gtmWarningReporter);
    }
}
