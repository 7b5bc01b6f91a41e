/*
 * Shows a 0–10 rating as a progress bar plus text from R.layout.rating_balken. The views are
 * looked up after inflation, and the setters update them only for ratings in range.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnolor.android.common_ui.R;

import java.text.DecimalFormat;

public class RatingViewWithText extends LinearLayout {

	public boolean hasRating = false;
	public ProgressBar progressBar;
	public TextView ratingText;

	public RatingViewWithText(Context context) {
		super(context);

		initView();
	}

	public RatingViewWithText(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public RatingViewWithText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Initialize UI elements.
	 */
	public final void initView() {
		setGravity(Gravity.CENTER_VERTICAL);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.rating_balken, this);
	}

	/**
	 * Looks up the rating views.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// progressBar and ratingText are assigned only here, so setRating needs onFinishInflate to
		// have run.
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		ratingText = (TextView) findViewById(R.id.textPart);

		if (isInEditMode()) {
			setRating(10f);
		}
	}

	/**
	 * Set float rating for view.
	 *
	 * @param newRating Value for rating.
	 */
	public void setRating(float newRating) {
		// Values in (0, 10] scale to 0–100 progress: 7.5 gives 75 and the text "7.5". Zero and
		// values above 10 change nothing. Negatives only clear hasRating and leave the old bar and
		// text.
		if (newRating > 0 && newRating <= 10) {
			hasRating = true;

			progressBar.setProgress((int) ((100 * newRating) / 10));
			DecimalFormat mFormat = new DecimalFormat(",##0.0");
			ratingText.setText(mFormat.format(newRating));
		} else if (newRating < 0) {
			hasRating = false;
		}
	}

	/**
	 * Set rating for view.
	 *
	 * @param newRating Value for rating.
	 */
	public void setRating(int newRating) {
		if (newRating > 0 && newRating <= 10) {
			hasRating = true;

			// Integer arithmetic: 7 gives progress 70 and the text "7", with no decimal.
			progressBar.setProgress(((100 * newRating) / 10));
			ratingText.setText(String.valueOf(newRating));
		} else if (newRating < 0) {
			hasRating = false;
		}
	}
}
