package com.garnolor.android.settings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

/**
 * A check box preference with a summary that will be able to show 14 lines.
 */
public class ExtendedTextCheckBoxPreference extends CheckBoxPreference {

	/**
	 * Constructor for inflating the preference.
	 *
	 * @param context
	 *          The context to be processed.
	 * @param attrs
	 *          The attributes of the XML tag that is inflating the preference.
	 * @param defStyle
	 *          An attribute in the current theme that contains a reference to a
	 *          style resource that supplies default values for the view.
	 */
	public ExtendedTextCheckBoxPreference(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Constructor for inflating the preference.
	 *
	 * @param context
	 *          The context to be processed.
	 * @param attrs
	 *          The attributes of the XML tag that is inflating the preference.
	 */
	public ExtendedTextCheckBoxPreference(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructor.
	 *
	 * @param context
	 *          The context to be processed.
	 */
	public ExtendedTextCheckBoxPreference(final Context context) {
		super(context);
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);

		// Runs after the superclass bind so the line limit is not overwritten. The bound layout
		// must contain a TextView with android.R.id.summary.
		final TextView summary =
				(TextView) holder.findViewById(android.R.id.summary);
		summary.setMaxLines(14);
	}
}
