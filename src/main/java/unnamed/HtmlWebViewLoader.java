package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaej;

/**
 * This class loads HTML directly into a WebView.
 */
@AdsComponent
public class HtmlWebViewLoader extends AbstractWebViewTask {

  public HtmlWebViewLoader(Context context, AdLoadState requestObject, PlayerView webView,
                           RendererCallback interstitialMarkerManager) {
    super(context, requestObject, webView, interstitialMarkerManager);
  }

  /**
   * Loads the HTML of the ad into the web view if the response code is -2.
   */
  @Override public final void startRender() {
    // Rendering happens only when response.d is -2; any other value leaves the web view
    // untouched.
    if (response.d != -2) {
      return;
    }

    // The listener is set before loading so callbacks from this load reach the task.
    webView.getWebViewClient().setListener(this);
    onBeforeLoad();

    AdLog.debug("Loading HTML in WebView.");
    webView.loadDataWithBaseUrl(response.e, response.o, null);
  }

  public void onBeforeLoad() {}
}
