/*
 * Analytics settings declared as static GservicesFlag constants. Each is created with a key and
 * two identical default arguments. They are built when the class first loads.
 */
package unnamed;

/**
 * The analytics settings as Gservices flags. There are no analytics servers here: dispatching is
 * off and the endpoints are empty.
 */
public final class FlagRegistry {
    public static final GservicesFlag<Boolean> dispatchEnabled = GservicesFlag.booleanFlag("analytics.dispatch_enabled", false, false);
    public static final GservicesFlag<Integer> maxRecordsPerBatch = GservicesFlag.intFlag("analytics.max_records_per_batch", 20, 20);
    /**
     * 1800000 ms is 30 minutes, the same span as the 1800 s of dispatchPeriodSeconds.
     */
    public static final GservicesFlag<Long> sessionTimeoutMillis = GservicesFlag.longFlag("analytics.session_timeout_millis", 1800000L, 1800000L);
    /**
     * 86400000 ms is 24 hours.
     */
    public static final GservicesFlag<Long> maxHitAgeMillis = GservicesFlag.longFlag("analytics.max_hit_age_millis", 86400000L, 86400000L);
    public static final GservicesFlag<Integer> maxTransmitBatch = GservicesFlag.intFlag("analytics.max_transmit_batch", 20, 20);
    public static final GservicesFlag<Integer> dispatchPeriodSeconds = GservicesFlag.intFlag("analytics.dispatch_period_seconds", 1800, 1800);
    public static final GservicesFlag<String> serviceEndpoint = GservicesFlag.stringFlag("analytics.service_endpoint", "", "");
    public static final GservicesFlag<String> fallbackEndpoint = GservicesFlag.stringFlag("analytics.fallback_endpoint", "", "");
    public static final GservicesFlag<String> userAgentPrefix = GservicesFlag.stringFlag("analytics.user_agent_prefix", "Analytics", "Analytics");
    public static final GservicesFlag<Long> sampleRateMillis = GservicesFlag.longFlag("analytics.sample_rate_millis", 1000L, 1000L);
    /**
     * The codes are held as one comma-separated string, not as a list.
     */
    public static final GservicesFlag<String> ignoredErrorCodes = GservicesFlag.stringFlag("analytics.ignored_error_codes", "404,502", "404,502");
}
