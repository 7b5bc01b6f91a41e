/*
 * Holds everything a native ad loader builder has collected: context, ad unit id, request
 * configuration, version info, the listener for each ad format, custom template and click
 * listeners, and the view and request options. The constructor only stores these values. It does
 * not check or copy them, so each value stays the object the builder passed in. Callers read the
 * public final fields directly. None of them can be reassigned, so a loader keeps its setup for as
 * long as it exists.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzpl;

/**
 * A native ad loader with the listeners and options its builder collected.
 */
public final class NativeAdLoaderImpl implements AdLoaderHandle {
    public final Context context;
    public final String adUnitId;
    public final AdRequestConfig requestConfig;
    public final zzang versionInfo;
    public final AppInstallAdListener appInstallListener;
    public final ContentAdListener contentListener;
    public final PublisherAdListener publisherListener;
    public final CustomClickListener customClickListener;
    /**
     * Both maps are keyed by strings, one to template listeners and one to click listeners.
     */
    public final SimpleMap<String, CustomTemplateListener> customTemplateListeners;
    public final SimpleMap<String, TemplateClickListener> customClickListeners;
    public final zzpl mobileAdListener;
    public final OnCustomClickListener onCustomClickListener;
    public final LoaderDelegate delegate;
    public final NativeAdListener nativeAdListener;
    public final zzjn adRequestParcel;
    public final PublisherAdViewOptions adViewOptions;

    public NativeAdLoaderImpl(Context context, String adUnitId, AdRequestConfig requestConfig, zzang versionInfo,
            AppInstallAdListener appInstallListener, ContentAdListener contentListener,
            PublisherAdListener publisherListener, CustomClickListener customClickListener,
            SimpleMap<String, CustomTemplateListener> customTemplateListeners,
            SimpleMap<String, TemplateClickListener> customClickListeners, zzpl mobileAdListener,
            OnCustomClickListener onCustomClickListener, LoaderDelegate delegate, NativeAdListener nativeAdListener,
            zzjn adRequestParcel, PublisherAdViewOptions adViewOptions) {
        // No argument is checked. A null listener stays null.
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestConfig = requestConfig;
        this.versionInfo = versionInfo;
        this.appInstallListener = appInstallListener;
        this.contentListener = contentListener;
        this.publisherListener = publisherListener;
        this.customClickListener = customClickListener;
        this.customTemplateListeners = customTemplateListeners;
        this.customClickListeners = customClickListeners;
        this.mobileAdListener = mobileAdListener;
        this.onCustomClickListener = onCustomClickListener;
        this.delegate = delegate;
        this.nativeAdListener = nativeAdListener;
        this.adRequestParcel = adRequestParcel;
        this.adViewOptions = adViewOptions;
    }
}
