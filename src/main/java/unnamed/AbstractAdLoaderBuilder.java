/*
 * Declares the steps a concrete ad loader builder implements. Each setter records one listener or
 * option, and build turns what was set into an AdLoaderHandle.
 */
package unnamed;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzpl;

/**
 * Collects the listeners and options of an ad loader, then builds it.
 */
public abstract class AbstractAdLoaderBuilder {
    public abstract AdLoaderHandle build();

    public abstract void setPublisherListener(PublisherAdListener publisherListener);

    public abstract void setOnCustomClickListener(OnCustomClickListener onCustomClickListener);

    public abstract void setAdViewOptions(PublisherAdViewOptions adViewOptions);

    public abstract void setMobileAdListener(zzpl mobileAdListener);

    /**
     * A custom template is keyed by templateId and carries both its template listener and its
     * click listener.
     */
    public abstract void addCustomTemplate(String templateId, CustomTemplateListener templateListener,
            TemplateClickListener clickListener);

    public abstract void setAppInstallListener(AppInstallAdListener appInstallListener);

    public abstract void setContentAdListener(ContentAdListener contentListener);

    public abstract void setCustomClickListener(CustomClickListener customClickListener);

    /**
     * The native listener is set together with a zzjn value in a single call.
     */
    public abstract void setNativeAdListener(NativeAdListener nativeAdListener, zzjn adRequestParcel);
}
