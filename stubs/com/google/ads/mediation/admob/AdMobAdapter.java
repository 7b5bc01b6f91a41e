// Stand-in for the mobile-ads SDK's AdMobAdapter: its class name keys the ad network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
