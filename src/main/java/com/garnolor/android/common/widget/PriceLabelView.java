/*
 * Badge view showing a PriceLabelType as a coloured main label, plus a split label for one type,
 * both inflated from R.layout.view_rate_label. setLabelType chooses text and background per type.
 * The three company types instead take their colours from updateColorsFromRate. That method uses
 * the logged-in profile's brand colour with a contrasting text colour, or falls back to the blue
 * background with white text. NONE hides the whole view.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnolor.android.common.R;

import unnamed.AndroidInjection;
import unnamed.CorporateProfileManager;
import unnamed.DependencyGraph;
import unnamed.HotelUtils;
import unnamed.PixelUtils;
import unnamed.RateLabelTextProvider;
import unnamed.TestModeChecker;

public class PriceLabelView extends LinearLayout {

	public enum PriceLabelType {
		NONE,
		BUSINESS_TARIFF_GOLD,
		BUSINESS_TARIFF,
		COMPANY_CONTRACT,
		COMPANY_RATE,
		COMPANY_DISCOUNT,
		MOBILE_SPECIAL,
		EXCLUSIVE_PRICE,
		HOT_TARIF,
		HRS_DEAL
	}

	public TextView mainLabel;
	public TextView splitLabel;

	public RateLabelTextProvider rateTextProvider;
	public CorporateProfileManager rateInfo;

	public PriceLabelView(Context context) {
		super(context);
		init();
	}

	public PriceLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PriceLabelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void setMainLabelText(@Nullable String textString) {
		mainLabel.setText(textString);
	}

	private void setMainLabelBackground(@DrawableRes int backgroundId) {
		setMainLabelBackgroundDrawable(getContext().getResources().getDrawable(backgroundId));
	}

	private void setMainLabelBackgroundDrawable(@NonNull Drawable drawable) {
		mainLabel.setBackground(null);
		mainLabel.setBackground(drawable);
	}

	private void setMainLabelTextColor(@ColorInt int color) {
		mainLabel.setTextColor(color);
	}

	private void setSplitLabelText(@Nullable String textString) {
		splitLabel.setText(textString);
	}

	private void setSplitLabelBackground(@DrawableRes int backgroundId) {
		splitLabel.setBackgroundDrawable(getContext().getResources().getDrawable(backgroundId));
	}

	private void setSplitLabelVisible(boolean visible) {
		if (visible) {
			splitLabel.setVisibility(View.VISIBLE);
		} else {
			splitLabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts hidden through NONE. In the layout editor HOT_TARIF is shown instead, so the preview
	 * has content.
	 */
	public final void init() {
		DependencyGraph.Builder objectGraphBuilder = null;
		AndroidInjection.injectView(this, objectGraphBuilder.build());

		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_rate_label, this);

		mainLabel = (TextView) findViewById(R.id.rate_label_main);
		splitLabel = (TextView) findViewById(R.id.rate_label_split);

		setLabelType(PriceLabelType.NONE);
		if (isInEditMode()) {
			setLabelType(PriceLabelType.HOT_TARIF);
			setVisibility(View.VISIBLE);
		}
	}

	public final void updateColorsFromRate() {
		// A brand colour is used only when the profile is logged in and its branding is non-null.
		// Otherwise the blue drawable with white text applies.
		if (rateInfo.isLoggedIn() && rateInfo.getBranding() != null) {
			final int backgroundColor = rateInfo.getBranding().getBrandColor();
			setMainLabelBackgroundDrawable(createBadgeDrawable(backgroundColor));
			setMainLabelTextColor(getContrastTextColor(backgroundColor));
		} else {
			setMainLabelBackground(R.drawable.bg_rate_label_blue);
			setMainLabelTextColor(getContext().getResources().getColor(android.R.color.white));
		}
	}

	/**
	 * Bright backgrounds, as judged by PixelUtils.isBrightColor, get dark grey text; all others
	 * get white.
	 */
	public final int getContrastTextColor(@ColorInt int backgroundColor) {
		return PixelUtils.isBrightColor(backgroundColor) ? getContext().getResources().getColor(R.color.jolo_darkgrey) : getContext().getResources().getColor(android.R.color.white);
	}

	/**
	 * A plain GradientDrawable filled with the colour. Bright colours also get a dark grey outline
	 * of 1dp, and Math.max keeps it at least 1 px when the conversion yields 0.
	 */
	public final Drawable createBadgeDrawable(@ColorInt int backgroundColor) {
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(backgroundColor);
		if (PixelUtils.isBrightColor(backgroundColor)) {
			drawable.setStroke(Math.max(1, HotelUtils.dpToPx(getContext(), 1)), getContext().getResources().getColor(R.color.jolo_darkgrey));
		}
		return drawable;
	}

	/**
	 * Each call first makes the view visible with white main text, then the case overrides that;
	 * the company cases replace the white through updateColorsFromRate. The split label changes
	 * only where a case touches it, so NONE leaves it as it was.
	 */
	public void setLabelType(@NonNull PriceLabelType priceLabelType) {
		setVisibility(View.VISIBLE);
		mainLabel.setTextColor(Color.WHITE);

		switch (priceLabelType) {
			case NONE:
				setVisibility(View.GONE);
				setMainLabelText("");
				break;

			case HOT_TARIF:
				setMainLabelText(getContext().getString(R.string.rate_label_hot_tariff));
				setMainLabelBackground(R.drawable.bg_rate_label_red);
				setSplitLabelVisible(false);
				break;

			case BUSINESS_TARIFF:
				// Both business types take their text from rateTextProvider and differ only in
				// background.
				final String textB = rateTextProvider.getLabel(getContext());
				setMainLabelBackground(R.drawable.bg_rate_label_blue);
				setMainLabelText(textB);
				setSplitLabelVisible(false);
				break;

			case BUSINESS_TARIFF_GOLD:
				final String textBG = rateTextProvider.getLabel(getContext());
				setMainLabelBackground(R.drawable.bg_rate_label_yellow);
				setMainLabelText(textBG);
				setSplitLabelVisible(false);
				break;

			case EXCLUSIVE_PRICE:
				// The only type that shows the split label: a blue main label next to a red split
				// label.
				setMainLabelText(getContext().getString(R.string.rate_label_exclusive_price_main));
				setMainLabelBackground(R.drawable.bg_rate_label_blue);
				setSplitLabelText(getContext().getString(R.string.rate_label_exclusive_price_split));
				setSplitLabelBackground(R.drawable.bg_rate_label_red);
				setSplitLabelVisible(true);
				break;

			case HRS_DEAL:
				setMainLabelText(getContext().getString(R.string.rate_label_hrs_deal));
				setMainLabelBackground(R.drawable.bg_rate_label_green);
				setSplitLabelVisible(false);
				break;

			case MOBILE_SPECIAL:
				setMainLabelText(getContext().getString(R.string.rate_label_mobile_special));
				setMainLabelBackground(R.drawable.bg_rate_label_orange);
				setSplitLabelVisible(false);
				break;

			case COMPANY_RATE:
				updateColorsFromRate();
				setMainLabelText(getContext().getString(R.string.rate_label_company_rate));
				setSplitLabelVisible(false);
				break;

			case COMPANY_CONTRACT:
				updateColorsFromRate();
				setMainLabelText(getContext().getString(R.string.rate_label_company_contract));
				setSplitLabelVisible(false);
				break;

			case COMPANY_DISCOUNT:
				updateColorsFromRate();
				setMainLabelText(getContext().getString(R.string.rate_label_company_discount));
				setSplitLabelVisible(false);
				break;
		}

		// In test mode the enum name, for example "HOT_TARIF", becomes the content description, so
		// the label type can be found by name.
		if (TestModeChecker.isTestMode()) {
			mainLabel.setContentDescription(priceLabelType.name());
		}
	}
}
