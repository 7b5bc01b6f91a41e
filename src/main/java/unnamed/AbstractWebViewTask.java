/*
 * Base class for rendering an ad in a web view on the UI thread and reporting one render result to
 * a listener. execute posts a timeout runnable, with the delay read from a config flag, and then
 * calls the subclass's startRender. cancel and onLoadFinished share the pending flag: whichever
 * runs first removes the timeout and calls notifyLoadResult, and any later call does nothing.
 * notifyLoadResult copies fields from the request, the response and the load info into an
 * AdRenderResult for the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaej;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep2
public abstract class AbstractWebViewTask
        implements RenderTask, WebViewLoadListener {
    public final Object lock;
    public zzaej response;
    public final RenderResultListener resultListener;
    public final AdLoadInfo adInfo;
    public final AdWebView webView;
    public final Context context;
    public Runnable timeoutTask;
    /**
     * Starts true. getAndSet(false) in cancel and onLoadFinished lets only the first of those two
     * report a result.
     */
    public AtomicBoolean pending;

    public AbstractWebViewTask(Context context, AdLoadInfo adInfo, AdWebView webView, RenderResultListener resultListener) {
        this.lock = new Object();
        this.pending = new AtomicBoolean(true);
        this.context = context;
        this.adInfo = adInfo;
        this.response = adInfo.response;
        this.webView = webView;
        this.resultListener = resultListener;
    }

    public abstract void startRender();

    @Override
    public final Object execute() {
        // Throws unless called on the main thread, because the timeout goes to the UI handler and
        // the web view is driven from here.
        Preconditions.checkMainThread("Webview render task needs to be called on UI thread.");
        this.timeoutTask = new RenderTimeoutRunnable(this);
        Handler handler = UiThreadUtils.handler;
        Runnable runnable = this.timeoutTask;
        ConfigFlag<Long> timeoutFlag = AdFlags.webViewRenderTimeout;
        handler.postDelayed(runnable, AdConfig.getFlags().get(timeoutFlag).longValue());
        startRender();
        return null;
    }

    @Override
    public void cancel() {
        // On the first call this stops and destroys the web view, reports -1, then drops the
        // pending timeout.
        if (this.pending.getAndSet(false)) {
            this.webView.stopLoading();
            AdRuntime.webViewHelper();
            WebViewCleanup.destroy(this.webView);
            notifyLoadResult(-1);
            UiThreadUtils.handler.removeCallbacks(this.timeoutTask);
        }
    }

    @Override
    public final void onLoadFinished(boolean z) {
        AdLog.debug("WebView finished loading.");
        if (!this.pending.getAndSet(false)) {
            return;
        }
        // If z is true the code is -2, and notifyLoadResult keeps the original response for it. If
        // z is false the code is 0.
        notifyLoadResult(z ? -2 : 0);
        UiThreadUtils.handler.removeCallbacks(this.timeoutTask);
    }

    public void notifyLoadResult(int errorCode) {
        // For any code other than -2, such as -1 from cancel or 0 from a finished load, the
        // response is replaced by a new one that carries that code and keeps the old l field.
        if (errorCode != -2) {
            this.response = new zzaej(errorCode, this.response.l);
        }
        this.webView.finishRendering();
        RenderResultListener listener = this.resultListener;
        AdLoadInfo info = this.adInfo;
        zzaef request = info.request;
        zzaej current = this.response;
        zzaej original = info.response;
        AdRenderResult result = new AdRenderResult(request.c, this.webView, current.e, errorCode, current.g, current.k,
                current.m, current.l, request.i, current.i, null, null, null, null, null, current.j, info.requestInfo,
                current.h, info.sizeInfo, current.o, current.p, info.extrasInfo, null, current.D, current.E, current.F,
                current.G, current.H, null, current.K, current.O, info.state, original.S, info.timestamp, original.U,
                current.V, original.W, original.X);
        listener.onRenderResult(result);
    }
}
