// Stand-in for the mobile-ads SDK's PublisherAdViewOptions: options of a publisher ad view.
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {
}
