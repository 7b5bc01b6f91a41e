/*
 * Carries the full outcome of rendering one ad as an immutable record of final fields, all set
 * positionally by one long constructor. withoutView builds a result with no web view: webView and
 * every extra slot are null, the error code is the caller's, and everything else is copied from an
 * AdLoadInfo, partly from its response and partly from the load itself.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzjn;

import java.util.List;

/**
 * The result of rendering an ad: the request, the web view it rendered in, the error code and
 * the response's values, in the order the renderers pass them.
 */
public final class AdRenderResult {
    public final zzjj request;
    public final AdWebView webView;
    public final String e;
    public final int errorCode;
    public final List<String> g;
    public final List<String> k;
    public final List<String> m;
    public final long l;
    public final zzjn adSize;
    public final boolean i;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final Object extra4;
    public final Object extra5;
    public final boolean j;
    public final AdRequestInfo requestInfo;
    public final long h;
    public final zzjn sizeInfo;
    public final String o;
    public final String p;
    public final Bundle extrasInfo;
    public final Object extra6;
    public final boolean D;
    public final String E;
    public final boolean F;
    public final boolean G;
    public final boolean H;
    public final Object extra7;
    public final boolean K;
    public final List<String> O;
    public final AdRequestState state;
    public final boolean S;
    public final long timestamp;
    public final String U;
    public final boolean V;
    public final boolean W;
    public final boolean X;

    /**
     * Arguments are assigned in declaration order. Many neighbouring parameters share a type
     * (strings, string lists, booleans, two zzjn values), so a swapped argument still compiles;
     * any call must be checked against this order.
     */
    public AdRenderResult(zzjj request, AdWebView webView, String e, int errorCode, List<String> g, List<String> k,
            List<String> m, long l, zzjn adSize, boolean i, Object extra1, Object extra2, Object extra3, Object extra4,
            Object extra5, boolean j, AdRequestInfo requestInfo, long h, zzjn sizeInfo, String o, String p,
            Bundle extrasInfo, Object extra6, boolean D, String E, boolean F, boolean G, boolean H, Object extra7,
            boolean K, List<String> O, AdRequestState state, boolean S, long timestamp, String U, boolean V, boolean W,
            boolean X) {
        this.request = request;
        this.webView = webView;
        this.e = e;
        this.errorCode = errorCode;
        this.g = g;
        this.k = k;
        this.m = m;
        this.l = l;
        this.adSize = adSize;
        this.i = i;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.j = j;
        this.requestInfo = requestInfo;
        this.h = h;
        this.sizeInfo = sizeInfo;
        this.o = o;
        this.p = p;
        this.extrasInfo = extrasInfo;
        this.extra6 = extra6;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.extra7 = extra7;
        this.K = K;
        this.O = O;
        this.state = state;
        this.S = S;
        this.timestamp = timestamp;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
    }

    /**
     * A result without a web view that reports errorCode for the load.
     */
    public static AdRenderResult withoutView(AdLoadInfo info, int errorCode) {
        // Reads info.response and info.request without null checks, so info, its request and its
        // response must all be non-null or this throws NullPointerException.
        com.google.android.gms.internal.ads.zzaej r = info.response;
        // The first argument and adSize come from the request (its fields c and i), while the
        // second zzjn, sizeInfo, comes from info.sizeInfo, so the two sizes can differ. The
        // response's same-named fields fill the same-named slots, webView is null, and extra1
        // through extra7 are always null.
        return new AdRenderResult(info.request.c, null, r.e, errorCode, r.g, r.k, r.m, r.l, info.request.i, r.i, null,
                null, null, null, null, r.j, info.requestInfo, r.h, info.sizeInfo, r.o, r.p, info.extrasInfo, null,
                r.D, r.E, r.F, r.G, r.H, null, r.K, r.O, info.state, r.S, info.timestamp, r.U, r.V, r.W, r.X);
    }
}
