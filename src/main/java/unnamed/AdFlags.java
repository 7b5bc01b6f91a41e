/*
 * Each ConfigFlag pairs a settings key with a typed default, and values are read through
 * AdConfig.get.
 */
package unnamed;

/**
 * The settings that the bundled ads SDK reads, with their keys in the app settings JSON.
 */
public final class AdFlags {
    public static final ConfigFlag<Boolean> CONTEXT_INFO_CACHE_ENABLED = new ConfigFlag<>("gads:context_info_cache:enabled", true);
    /**
     * 60000 ms is one minute. Because the default is a Long, a JSON number for this key is coerced
     * to long.
     */
    public static final ConfigFlag<Long> CONTEXT_INFO_CACHE_TTL_MS = new ConfigFlag<>("gads:context_info_cache:ttl_ms", 60000L);
    public static final ConfigFlag<Boolean> KITKAT_RENDERER_ENABLED = new ConfigFlag<>("gads:kitkat_renderer:enabled", false);
    public static final ConfigFlag<Boolean> REMOTE_OMID = new ConfigFlag<>("gads:remote_omid:enabled", false);
    /**
     * 3600000 ms is one hour.
     */
    public static final ConfigFlag<Long> STATE_MAX_AGE = new ConfigFlag<>("gads:fetch_state:max_age_ms", 3600000L);
    public static final ConfigFlag<Boolean> clientFlag = new ConfigFlag<>("gads:block_client_builds", false);
    public static final ConfigFlag<String> ppidKey = new ConfigFlag<>("gads:ppid_key", "__ppid");
    public static final ConfigFlag<Boolean> sidewinderFlag = new ConfigFlag<>("gads:sidewinder:enabled", false);
    public static final ConfigFlag<Long> webViewRenderTimeout = new ConfigFlag<>("gads:webview_render:timeout_ms", 60000L);
    /**
     * Both delays default to 0 ms, which also keeps AdFeatures.isEnabled true until the settings
     * make the maximum negative.
     */
    public static final ConfigFlag<Integer> fullscreenInventoryDelayMin = new ConfigFlag<>("gads:fullscreen_inventory:delay_min_ms", 0);
    public static final ConfigFlag<Integer> fullscreenInventoryDelayMax = new ConfigFlag<>("gads:fullscreen_inventory:delay_max_ms", 0);

    private AdFlags() {
    }
}
