/*
 * Collects the settings for a native ad loader and hands them all to NativeAdLoaderImpl when build
 * is called. Five values are fixed by the constructor. The listeners, view options and request
 * object are optional and stay null until their setters run, while custom templates accumulate in
 * two maps keyed by template id. Setters may run in any order, and build reads whatever each field
 * holds at that moment.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzpl;

@Keep2
public final class NativeAdLoaderBuilder extends AbstractAdLoaderBuilder {
	public final Context context;
	public final String adUnitId;
	public final AdRequestConfig requestConfig;
	public final zzang versionInfo;
	public final LoaderDelegate delegate;
	public AppInstallAdListener appInstallListener;
	public ContentAdListener contentListener;
	public NativeAdListener nativeAdListener;
	/**
	 * Both template maps are filled together by addCustomTemplate, so each id added has an entry
	 * in each.
	 */
	public SimpleMap<String, CustomTemplateListener> customTemplateListeners;
	public SimpleMap<String, TemplateClickListener> customClickListeners;
	public PublisherAdViewOptions adViewOptions;
	public zzpl mobileAdListener;
	public PublisherAdListener publisherListener;
	public CustomClickListener customClickListener;
	public OnCustomClickListener onCustomClickListener;
	public zzjn adRequestParcel;

	public NativeAdLoaderBuilder(Context context, String adUnitId, AdRequestConfig requestConfig, zzang versionInfo, LoaderDelegate delegate) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.requestConfig = requestConfig;
		this.versionInfo = versionInfo;
		// The maps are created here, so addCustomTemplate can add to them without a null check and
		// build passes them even when no template was added.
		this.customTemplateListeners = new SimpleMap<>();
		this.customClickListeners = new SimpleMap<>();
		this.delegate = delegate;
	}

	@Override
	public final AdLoaderHandle build() {
		// Each optional field is passed as it stands, so any listener whose setter was never
		// called arrives as null.
		return new NativeAdLoaderImpl(this.context, this.adUnitId, this.requestConfig, this.versionInfo, this.appInstallListener, this.contentListener, this.publisherListener, this.customClickListener, this.customTemplateListeners, this.customClickListeners, this.mobileAdListener, this.onCustomClickListener, this.delegate, this.nativeAdListener, this.adRequestParcel, this.adViewOptions);
	}

	@Override
	public final void setPublisherListener(PublisherAdListener publisherListener) {
		this.publisherListener = publisherListener;
	}

	@Override
	public final void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
		this.onCustomClickListener = onCustomClickListener;
	}

	@Override
	public final void setAdViewOptions(PublisherAdViewOptions adViewOptions) {
		this.adViewOptions = adViewOptions;
	}

	@Override
	public final void setMobileAdListener(zzpl mobileAdListener) {
		this.mobileAdListener = mobileAdListener;
	}

	@Override
	public final void addCustomTemplate(String templateId, CustomTemplateListener templateListener, TemplateClickListener clickListener) {
		// TextUtils.isEmpty treats null the same as an empty id. Both are rejected before either
		// map is touched, which leaves the maps aligned.
		if (TextUtils.isEmpty(templateId)) {
			throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
		}
		this.customTemplateListeners.put(templateId, templateListener);
		this.customClickListeners.put(templateId, clickListener);
	}

	@Override
	public final void setAppInstallListener(AppInstallAdListener appInstallListener) {
		this.appInstallListener = appInstallListener;
	}

	@Override
	public final void setContentAdListener(ContentAdListener contentListener) {
		this.contentListener = contentListener;
	}

	@Override
	public final void setCustomClickListener(CustomClickListener customClickListener) {
		this.customClickListener = customClickListener;
	}

	@Override
	public final void setNativeAdListener(NativeAdListener nativeAdListener, zzjn adRequestParcel) {
		// The listener and the request object are stored by this one call, and build passes them
		// on as separate arguments.
		this.nativeAdListener = nativeAdListener;
		this.adRequestParcel = adRequestParcel;
	}
}
