/*
 * Loads a web survey in a WebView built in code and closes itself when the page asks it to. The
 * page can ask in two ways: by calling closeSurvey on the object exposed to its scripts as
 * "Android", or by navigating to a URL that contains "closesurvey". Both lead to close, which
 * finishes a hosting PollActivity or otherwise dismisses the dialog. The survey URL depends on the
 * surveyConfig injected in onAttach, so injection must happen before createContentView.
 */
package com.garnolor.android.common.usersurvey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnolor.android.common.R;

import unnamed.BaseDialogFragment;
import unnamed.DependencyGraph;
import unnamed.FragmentInjector2;
import unnamed.HotelUtils;
import unnamed.LanguageChecker;

/**
 * Fragment that contains a WebView with the Netigate Survey.
 */
public class PollFragment extends BaseDialogFragment {

    public WebView webView;

    /**
     * Set by injection in onAttach and read by getSurveyUrl when the content view is created.
     */
    public LanguageChecker surveyConfig;

    public static PollFragment newInstance() {
        return new PollFragment();
    }

    /**
     * Inside PollActivity this fragment is the whole screen, so the activity is finished; with any
     * other host, dismiss() is used.
     */
    public void close() {
        if (getActivity() instanceof PollActivity) {
            getActivity().finish();
        }
        else {
            dismiss();
        }
    }

    /**
     * Returns one of two fixed survey URLs, chosen by isGerman.
     */
    public final String getSurveyUrl() {
        return surveyConfig.isGerman()
                ? "https://www.netigate.se/a/s.aspx?s=144224X7510"
                : "https://www.netigate.se/a/s.aspx?s=144225X1956";
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup WebView and JavaScript
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams params;
        // As a dialog the WebView gets a fixed size from the poll_dialog_width and
        // poll_dialog_height dimensions; when embedded it fills its parent.
        if (getShowsDialog()) {
            params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.poll_dialog_width), (int) getResources().getDimension(R.dimen.poll_dialog_height));
        }
        else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        webView.setLayoutParams(params);
        webView.setWebViewClient(new SurveyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Web databases are stored in a databases folder under the app's files directory.
        webView.getSettings().setDatabasePath(getActivity().getFilesDir() + "/databases/");
        // Page scripts can reach closeSurvey through the name "Android", for example
        // Android.closeSurvey().
        webView.addJavascriptInterface(new PollJsInterface(), "Android");
        // On tablets a fixed user-agent string replaces the WebView's default one.
        if (HotelUtils.isTablet(getActivity())) {
            webView.getSettings().setUserAgentString("WebKit/Blink (Linux)");
        }

        // Load Netigate poll
        webView.loadUrl(getSurveyUrl());

        return webView;
    }

    @Override
    public void clearBackground(View view) {
        // Resource id 0 removes the view's background.
        view.setBackgroundResource(0);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so surveyConfig is already set when later
        // lifecycle callbacks build the view.
        FragmentInjector2.inject(this, ((DependencyGraph.Builder) null).build());
        super.onAttach(context);
    }

    /**
     * JavaScript interface for calls from Poll JavaScript.
     */
    public class PollJsInterface {

        /**
         * Called from Javascript to close the survey.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void closeSurvey() {
            PollFragment.this.close();
        }
    }

    /**
     * WebView client used for calls from Poll WebView.
     */
    public class SurveyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The match ignores case and can be anywhere in the URL, so a link ending in
            // "/CloseSurvey" also closes the survey.
            if (url.toLowerCase().contains("closesurvey")) {
                PollFragment.this.close();
            }
            else {
                // Every other link is loaded in this WebView instead of being handed to another
                // app, and returning true tells the WebView that the navigation was handled here.
                view.loadUrl(url); // Load the url in this WebView
            }
            return true;
        }
    }
}
