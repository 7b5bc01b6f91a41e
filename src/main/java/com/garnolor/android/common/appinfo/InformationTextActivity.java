/*
 * Shows one of four information texts, chosen by an integer view type in the intent. Terms, data
 * protection and imprint are taken from fields cached on textCache or fetched from the server as
 * constant type values. Licenses are built locally from a string array and an asset. Fetched text
 * is joined, its numbered headlines are wrapped in bold markup by formatHtml, and the result is
 * cached, then rendered as linkified spanned text. The key of the request in flight is remembered,
 * so a result that would arrive while the activity is stopped is requested again in onStart. Each
 * resume tracks a page view for the view type.
 */
package com.garnolor.android.common.appinfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garnolor.android.common.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.soapcore.baseclasses.HRSConstantTypeValue;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSConstantTypeValuesRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSConstantTypeValuesResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BookingTrackingHelper;
import unnamed.DependencyGraph;
import unnamed.HotelRequestManager;
import unnamed.HotelUtils;
import unnamed.HrsExceptionMessages;
import unnamed.HrsRequestManager;
import unnamed.HtmlSpanUtils;
import unnamed.ObservableState;
import unnamed.PendingRequest;
import unnamed.TrackingManager;

/**
 * Displays a variety of information texts like terms, data protection,
 * imprint and licenses. The type of text to show is passed
 * through the <b>{@code extras}</b> on the intent.
 */
public class InformationTextActivity extends HrsBaseFragmentActivity implements HRSResultReceiver.ResultListener {

    private static final String HTML_HEADLINE_WRAP_START = "<br/><b><font color=\"#000000\">";

    private static final String HTML_HEADLINE_WRAP_END = "</font></b><br/>";

    /**
     * Matches a line break followed by a one- or two-digit number, a dot, one whitespace character
     * and the rest of that line, such as a line reading "3. Payment". The leading line break is
     * part of the match.
     */
    private static final String HTML_HEADLINE_PATTERN = "[\n][0-9]{1,2}\\.\\s[^\\n]*";

    private static final String EXTRA_VIEW_TYPE = "extraNameViewType";

    private static final String EXTRA_NAME_MARKETING_CLAUSE = "extraShowNewMarketingClausePrivacyPolicySuffix";

    public ObservableState consentStore;

    public BookingTrackingHelper consentFormatter;

    public HotelRequestManager textCache;

    /**
     * Intent extra holding the title of this activity as a string resource id.
     */
    private static final String EXTRA_NAME_TITLE_ID = "extraNameTitleId";

    public HrsRequestManager requestManager;

    /**
     * Receives the results of the constant type requests.
     */
    public HRSResultReceiver resultReceiver;

    /**
     * This is showing the text content
     */
    public ScrollView contentScrollView;


    /**
     * Stays -1 when the intent has no view type, because onCreate returns before reading it;
     * trackPageView then tracks nothing.
     */
    public int viewType = -1;

    public boolean showMarketingClauseSuffix;

    /**
     * Constant type key of the request in flight. It is set by requestConstantType and reset to
     * null as soon as any result arrives.
     */
    private String pendingConstantType;

    /**
     * Set in onStop while a request is still pending, and cleared in onStart just before that
     * request is sent again.
     */
    private boolean stoppedWhilePending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inject(((DependencyGraph.Holder) null).getGraph());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_text_activity);
        initViews();

        resultReceiver = new HRSResultReceiver(new Handler());
        resultReceiver.setListener(this);

        // The title id is read only when the extra is present, so the default of 0 is never used
        // as a resource id.
        if (getIntent().hasExtra(EXTRA_NAME_TITLE_ID)) {
            setToolbarTitle(getString(getIntent().getIntExtra(EXTRA_NAME_TITLE_ID, 0)));
        }

        // Without a view type nothing is loaded; the title and result receiver set up above still
        // apply.
        if (!getIntent().hasExtra(EXTRA_VIEW_TYPE)) {
            return;
        }

        if (getIntent().hasExtra(EXTRA_NAME_MARKETING_CLAUSE)) {
            showMarketingClauseSuffix = getIntent()
                .getBooleanExtra(EXTRA_NAME_MARKETING_CLAUSE, false);
        }

        // The new padding is the text view's current top padding plus the tablet dimension, cut to
        // an int and used on all four sides; for example, 16 plus 24.5 gives 40 on every side.
        if (HotelUtils.isMediumScreen(this)) {
            /* on tablets the text view gets additional padding */
            View textView = findViewById(android.R.id.text1);
            int padding = textView.getPaddingTop() + (int) getResources().getDimension(R.dimen.tablet_inner_padding);
            textView.setPadding(padding, padding, padding, padding);
        }

        contentScrollView = (ScrollView) findViewById(R.id.content);

        viewType = getIntent().getIntExtra(EXTRA_VIEW_TYPE, 0);

        // Cached and local texts are shown without any indicator; only requestConstantType turns
        // the progress indicator back on.
        hideProgressAndError();

        // A cached text is shown at once. On a cache miss, a server request is sent under the
        // matching key, and onResult stores the answer back into the same field.
        switch (viewType) {
            case 0: // terms and conditions
                if (textCache.lastSearchId != null) {
                    showHtml(textCache.lastSearchId);
                } else {
                    requestConstantType("terms");
                }
                break;
            case 3: // licenses
                // Licenses never touch the cache or the network.
                showHtml(buildLicensesHtml());
                break;
            case 1: // data protection
                if (textCache.lastDetailId != null) {
                    showPrivacyPolicy(textCache.lastDetailId);
                } else {
                    requestConstantType("dataProtection");
                }
                break;
            case 2: // imprint
                if (textCache.lastBookingId != null) {
                    showHtml(textCache.lastBookingId);
                } else {
                    requestConstantType("imprint");
                }
                break;
            default:
                break;
        }
    }

    public final void hideProgressAndError() {
        findViewById(android.R.id.progress).setVisibility(View.GONE);
        TextView errorTextView = (TextView) findViewById(R.id.errorMessage);
        errorTextView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    public final void trackPageView() {
        // The consent state goes only with the terms and data protection page views. The imprint
        // page view is sent without it, and licenses only track a screen.
        final Bundle payload = new Bundle();
        payload.putString("userConsent",
            consentFormatter.getAcceptanceStatus(consentStore.getState()));

        switch (viewType) {
            case 0:
                TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.TERMS, payload);
                TrackingManager.getInstance().trackScreen("Terms and Conditions", this);
                break;
            case 3:
                TrackingManager.getInstance().trackScreen("About Licenses", this);
                break;
            case 1:
                TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.DATA_PROTECTION, payload);
                TrackingManager.getInstance().trackScreen("Data Protection", this);
                break;
            case 2:
                TrackingManager.getInstance().trackScreen("About Imprint", this);
                TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.IMPRINT);
                break;
            default:
                break;
        }
    }

    public final void linkifyText(TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

        // Phone numbers are matched as an optional plus, one digit, then 9 to 16 more digits or
        // spaces (10 to 17 characters after the plus), and are linked with the tel: scheme.
        Linkify.addLinks(textView,
            Pattern.compile("\\+?[0-9][0-9 ]{9,16}"), "tel:",
            Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter);

        // Without a link movement method, taps on the added link spans would not open them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (resultReceiver == null) {
            /* create new resultReceiver if none exists yet */
            resultReceiver = new HRSResultReceiver(new Handler());
        }
        // onStop cleared the listener, so it is registered again on every start.
        resultReceiver.setListener(this);
        // The flag is reset before the request is re-sent; requestConstantType then sets
        // pendingConstantType again.
        if (stoppedWhilePending) {
            stoppedWhilePending = false;
            requestConstantType(pendingConstantType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Results that arrive while stopped are not delivered here, so onStart requests a pending
        // one again.
        stoppedWhilePending = pendingConstantType != null;
        if (resultReceiver != null) {
            // set listener null so that there aren't any call backs
            resultReceiver.setListener(null);
        }
    }

    @Override
    public void onResult(int resultCode, Bundle data) {
        // Cleared before either branch so that a later stop does not send the request again,
        // whether it succeeded or failed.
        pendingConstantType = null;
        // 1 = success, 2 = error
        switch (resultCode) {
            case 1:
                // The bundle carries only the ticket; the response itself is looked up at the
                // request manager.
                long requestTicket = data.getLong("com.garnolor.REQUEST_TICKET");
                PendingRequest pendingRequest = requestManager.getRequestStatus(requestTicket);
                HRSResponse response = pendingRequest.getResponse();
                if (response instanceof HRSConstantTypeValuesResponse) {
                    HRSConstantTypeValuesResponse hrsConstantTypeValuesResponse = (HRSConstantTypeValuesResponse) response;

                    // A response can hold several values, each handled by its name; names other
                    // than the three keys are ignored. The pieces of a value are joined with no
                    // separator before formatting.
                    for (HRSConstantTypeValue constantTypeValue : hrsConstantTypeValuesResponse.getConstantTypeValues()) {
                        StringBuilder stringBuilder = new StringBuilder();

                        for (String value : constantTypeValue.getValues()) {
                            stringBuilder.append(value);
                        }
                        String html = formatHtml(stringBuilder.toString());
                        // Select what to do with the html, based on the name of the constant type value.
                        if ("terms".equals(constantTypeValue.getName())) {
                            textCache.lastSearchId = html;
                            showHtml(textCache.lastSearchId);
                        } else if ("dataProtection".equals(constantTypeValue.getName())) {
                            textCache.lastDetailId = html;
                            showPrivacyPolicy(textCache.lastDetailId);
                        } else if ("imprint".equals(constantTypeValue.getName())) {
                            textCache.lastBookingId = html;
                            showHtml(textCache.lastBookingId);
                        }
                    }
                }
                break;
            case 2:
                // The error branch hides the progress indicator and shows a message; the content
                // stays hidden as requestConstantType left it.
                long requestID = data.getLong("com.garnolor.REQUEST_TICKET");
                PendingRequest requestStatus = requestManager.getRequestStatus(requestID);
                showError(requestStatus.getException());
                break;
            default:
                break;
        }
    }

    /**
     * The text is converted to spans first, then linkified, so plain URLs, emails and phone
     * numbers in the text become links as well.
     */
    public final void showHtml(final String html) {
        contentScrollView.setVisibility(View.VISIBLE);
        TextView htmlText = (TextView) findViewById(android.R.id.text1);
        htmlText.setVisibility(View.VISIBLE);
        htmlText.setText(HtmlSpanUtils.htmlToSpanned(html));
        linkifyText(htmlText);
    }

    public final void showError(HRSException hrsException) {
        // Retrieve a human readable error message to be shown to the user
        String errorMessage = HrsExceptionMessages.getErrorMessageForArea(
            hrsException, getApplicationContext(), HRSExceptionVisualizer.RequestArea.MY_HRS);

        // Make the progress indicator invisible
        findViewById(android.R.id.progress).setVisibility(View.GONE);
        // Show the error message
        TextView errorMessageView = (TextView) findViewById(R.id.errorMessage);
        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(errorMessage);
    }

    @SuppressWarnings("checkstyle:MethodLength")
    public final String formatHtml(String html) {

        // The matcher scans the original string while the tags go into the builder, so every
        // insert position has to be shifted by the tags already added.
        StringBuilder stringBuilder = new StringBuilder(html);

        Pattern p = Pattern.compile(HTML_HEADLINE_PATTERN);
        Matcher m = p.matcher(html);

        int c = 0; // counter
        int i = 0; // position
        int offset = 0; // wrapped tag offsets
        // Each wrapped headline adds 30 + 16 = 46 characters to the builder.
        int endOffset = HTML_HEADLINE_WRAP_START.length()
            + HTML_HEADLINE_WRAP_END.length();

        // For "A", a line break, then "1. Intro", the match runs from 1 to 10. START goes in at 1
        // and END at 10 + 30 = 40; every later headline is shifted a further 46 per headline
        // already wrapped.
        while (m.find()) {

            i = m.start();
            offset = c * endOffset;
            stringBuilder.insert(i + offset, HTML_HEADLINE_WRAP_START);

            i = m.end();
            offset = c * endOffset;
            stringBuilder.insert(i + offset + HTML_HEADLINE_WRAP_START.length(), HTML_HEADLINE_WRAP_END);

            c++;
        }
        // Line breaks are converted only after wrapping. Because each headline's leading break
        // sits inside its wrapper, the START tag is followed by one more <br/>.
        html = stringBuilder.toString().replaceAll("\\n", "<br/>");

        return html;
    }

    /**
     * Requests constant type from remote server.
     *
     * @param constantType name of the constant type we want to retrieve
     */

    public final void requestConstantType(String constantType) {

        // Content is hidden while the fetch runs, so stale or empty text is not shown beside the
        // progress indicator.
        contentScrollView.setVisibility(View.GONE);
        /* hide all content parts */
        findViewById(android.R.id.text1).setVisibility(View.GONE);
        /* show progress indicator */
        findViewById(android.R.id.progress).setVisibility(View.VISIBLE);

        // Register this activity as listener at the result receiver.

        resultReceiver.setListener(this);

        // Create an instance of a HRSConstantTypeValuesRequest and set the constant type key
        HRSConstantTypeValuesRequest constantTypeValuesRequest = new HRSConstantTypeValuesRequest();
        constantTypeValuesRequest.setConstantTypeKey(constantType);
        // The ticket that enqueue returns is not kept: onResult reads the ticket from the result
        // bundle and routes the text by the value's name.
        pendingConstantType = constantType;

        // Call the controller to initiate the request to the server
        requestManager.enqueue(constantTypeValuesRequest, resultReceiver);
    }

    public final String buildLicensesHtml() {
        StringBuilder html = new StringBuilder();

        // We build the licenses list:
        html.append("<b>Open Source Projects</b><br />");
        // Each license becomes its own marked line; one named entry also gets an anchor after a
        // colon.
        for (String license : getResources().getStringArray(R.array.openSourceLicenses)) {
            html.append("<br />&#149; ").append(license);
            if ("FillTheForm".equals(license)) {
                html.append(": ").append("<a href='https://opensource.example/FillTheForm'>https://opensource.example/FillTheForm</a>");
            }
        }
        html.append("<br /><br /><br />");

        // Then we just read the generic license text from the assets:
        html.append("<b>License</b><br />");
        // The asset text is appended without the line-break conversion that formatHtml applies to
        // server texts.
        html.append(HotelUtils.readAssetText(this, "apache_v2.txt"));

        return html.toString();
    }

    public final void showPrivacyPolicy(String privacyPolicy) {
        // The suffix is added at display time, so the cached privacy text never contains it and it
        // is appended again on each showing.
        showHtml(showMarketingClauseSuffix
            ? privacyPolicy + HotelUtils.readAssetText(this, "privacy_policy_suffix_de.html")
            : privacyPolicy);
    }

    @Override
    public void finish() {
        super.finish();
        HotelUtils.overrideSlideTransition(this);
    }
}
