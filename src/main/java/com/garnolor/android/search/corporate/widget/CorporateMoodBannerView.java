/*
 * Corporate banner view that inflates its layout as its only child. It offers setters for the
 * header text, the header underline colour and the visibility of the Concur section, plus a tablet
 * colour scheme. Each setter looks up its child view by id at call time, so all of them work only
 * after the constructor has inflated the layout.
 */
package com.garnolor.android.search.corporate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnolor.android.R;

import unnamed.HotelUtils;
import unnamed.HtmlSpanUtils;

public class CorporateMoodBannerView extends FrameLayout {

    public CorporateMoodBannerView(Context context) {
        this(context, null);
    }

    public CorporateMoodBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating without attaching and then calling addView puts the layout inside this
        // FrameLayout as its single child.
        final View view = LayoutInflater.from(context).inflate(R.layout.corporate_business_mood_banner, this, false);
        addView(view);
    }

    public void setConcurVisibility(boolean isVisible){
        // GONE rather than INVISIBLE also frees the section's space in the layout.
        findViewById(R.id.concur_layout).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMoodBannerHeaderText(String text) {
        final TextView textView = (TextView) findViewById(R.id.moodBanner_text_header);
        // The trimmed text is made bold and followed by the localized title; for example " Acme "
        // becomes "<b>Acme</b> " plus that string. A null text fails at trim.
        textView.setText(HtmlSpanUtils.htmlToSpanned("<b>" + text.trim() + "</b> "
                + getContext().getString(R.string.Corporate_Label_Title)));
    }

    public void setMoodBannerHeaderUnderLineColor(int color) {
        findViewById(R.id.moodBanner_text_header_underline).setBackgroundColor(color);
    }

    public void setWhiteThemeForTablets() {
        ((ImageView) findViewById(R.id.concur_banner_image)).setImageResource(R.drawable.concur_logo);
        ((TextView) findViewById(R.id.concur_banner_text)).setTextColor(getResources().getColor(R.color.jolo_darkgrey));
        ((TextView) findViewById(R.id.moodBanner_text_header)).setTextColor(getResources().getColor(R.color.jolo_darkgrey));
        // The divider and both labels switch to grey tones for the white background.
        findViewById(R.id.concur_banner_divider).setBackgroundColor(getResources().getColor(R.color.bright_grey));
        // In landscape the banner background is transparent, otherwise white.
        findViewById(R.id.corporate_banner_layout).setBackgroundColor(getResources().getColor(HotelUtils.isLandscape(getContext())
                ? R.color.transparent : R.color.white));
    }
}
