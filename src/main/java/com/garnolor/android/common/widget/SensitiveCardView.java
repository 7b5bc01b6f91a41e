/*
 * Wrapper that inflates a CardView and routes children into it. Attributes can set the card's id
 * and inflate a content layout straight into the card. In that case, later-added children stay
 * beside the card instead.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.garnolor.android.common_ui.R;

public class SensitiveCardView extends LinearLayout {

	public CardView cardView;
	public int contentLayoutId;

	public SensitiveCardView(Context context) {
		super(context);
		init(context, null);
	}

	public SensitiveCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SensitiveCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public final void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.sensitive_card_view, this);

		cardView = (CardView) findViewById(R.id.cardView);
		int cardViewId = R.id.cardView;

		// In edit mode, or without attributes, the card keeps R.id.cardView and no content layout
		// is inflated.
		if (attrs != null && !isInEditMode()) {
			TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SensitiveCardView);

			cardViewId = styledAttrs.getResourceId(R.styleable.SensitiveCardView_cardViewId,
					R.id.cardView);
			cardView.setId(cardViewId);

			contentLayoutId = styledAttrs.getResourceId(R.styleable.SensitiveCardView_cardViewContentLayout, 0);
			if (contentLayoutId != 0) {
				inflater.inflate(contentLayoutId, cardView);
			}

			styledAttrs.recycle();
		}

	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// During init's own inflate cardView is still null, so the layout's children land in this
		// LinearLayout. After that, added children such as XML-declared ones go into the card,
		// unless a content layout was set.
		if (cardView != null && contentLayoutId == 0) {
			cardView.addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}
}
