/*
 * Phone number input made of a tappable country-code text view and an EditText wrapped in a
 * TextInputLayout for the floating label. A number can arrive through setPhoneNumber,
 * setPhoneNumberParts, the country picker dialog or typing. Text that begins with "+" or "00" is
 * split by phoneParser into a code and a local part. Changes reach the single registered listener
 * through notifyPhoneNumberChanged, which reads both views at call time. Saved state holds just
 * the two strings and is restored through setPhoneNumberParts.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.android.common.R;

import unnamed.AndroidInjection;
import unnamed.CommonUtils;
import unnamed.ContentDialog;
import unnamed.CountryCodeAdapter;
import unnamed.CountryCodeHelper;
import unnamed.DebugLog;
import unnamed.DependencyGraph;
import unnamed.EmptyPlaceholder;
import unnamed.LocaleCountryMatcher;
import unnamed.PhoneNumberSavedStateCreator;
import unnamed.PixelUtils;
import unnamed.ViewUtils;

public class PhoneNumberView extends LinearLayout {

	public static final String TAG = PhoneNumberView.class.getSimpleName();

	/**
	 * Receives the code with its leading "+" and the local part separately, for example ("+49",
	 * "301234").
	 */
	public interface OnPhoneNumberChangedListener {
		void onPhoneNumberChanged(String countryCode, String phoneNumber);
	}

	public CountryCodeHelper phoneParser;
	public LocaleCountryMatcher countryDetector;
	public TextView countryCodeView;
	public EditText phoneNumberView;
	public TextInputLayout floatLabel;

	/**
	 * The same watcher instance is attached in init outside edit mode. It splits typed
	 * international prefixes and notifies after every edit.
	 */
	public TextWatcher textWatcher = new PhoneNumberTextWatcher();

	public OnPhoneNumberChangedListener phoneNumberChangedListener;

	public PhoneNumberView(Context context) {
		this(context, null);
	}

	public PhoneNumberView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhoneNumberView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Every setter dereferences countryCodeView or phoneNumberView, so this must finish before any
	 * of them is called.
	 */
	public final void init(Context context, AttributeSet attrs) {
		DependencyGraph.Builder objectGraphBuilder = null;
		AndroidInjection.injectView(this, objectGraphBuilder.build());

		setOrientation(LinearLayout.HORIZONTAL);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.phone_number, this);

		countryCodeView = (TextView) findViewById(R.id.code);
		countryCodeView.setOnClickListener(new CountryCodeClickListener());

		phoneNumberView = (EditText) findViewById(R.id.phone);
		floatLabel = (TextInputLayout) findViewById(R.id.float_label);

		// In the layout editor no watcher is attached and no default code is applied, so the
		// preview shows the inflated layout unchanged.
		if (!isInEditMode()) {
			phoneNumberView.addTextChangedListener(textWatcher);
			applyDefaultCountryCode();
		}

		if (attrs != null) {
			TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PhoneNumberView);

			// generate new id.
			int viewId = styledAttrs.getResourceId(R.styleable.PhoneNumberView_phoneViewId, ViewUtils.generateViewId());
			// Without a phoneViewId attribute, each instance's EditText gets a freshly generated
			// id, so two PhoneNumberViews in one hierarchy do not share an id.
			phoneNumberView.setId(viewId);

			String labelHint = styledAttrs.getString(R.styleable.PhoneNumberView_android_hint);
			floatLabel.setHint(labelHint);

			// Hint and IME options come from the android attributes declared in this view's
			// styleable, so layouts can put android:hint and android:imeOptions on this view.
			int imeOptions = styledAttrs.getInt(R.styleable.PhoneNumberView_android_imeOptions, EditorInfo.IME_NULL);
			phoneNumberView.setImeOptions(imeOptions);

			String namespace = "http://schemas.android.com/apk/res/android";
			// maxLength is read from the raw android-namespace attribute, not the styleable.
			// Without it, input is capped at 30 characters, and setFilters replaces any filters
			// the inflated EditText already had.
			int maxLength = attrs.getAttributeIntValue(namespace, "maxLength", 30);
			InputFilter[] inputFilters = new InputFilter[]{ new InputFilter.LengthFilter(maxLength) };
			phoneNumberView.setFilters(inputFilters);

			styledAttrs.recycle();
		}

	}

	/**
	 * Checks run in a fixed order, and the first true one sets its dialing prefix and notifies.
	 * When countryDetector is null or nothing matches, the current code text stays as it is.
	 */
	public final void applyDefaultCountryCode() {
		if (countryDetector != null) {
			if (countryDetector.isGerman()) {
				setCountryCodeText("+49", true);
			} else if (countryDetector.isChinese()) {
				setCountryCodeText("+86", true);
			} else if (countryDetector.isDutch()) {
				setCountryCodeText("+31", true);
			} else if (countryDetector.isEnglish()) {
				setCountryCodeText("+44", true);
			} else if (countryDetector.isFinnish()) {
				setCountryCodeText("+358", true);
			} else if (countryDetector.isFrench()) {
				setCountryCodeText("+33", true);
			} else if (countryDetector.isItalian()) {
				setCountryCodeText("+39", true);
			} else if (countryDetector.isJapanese()) {
				setCountryCodeText("+81", true);
			} else if (countryDetector.isKorean()) {
				setCountryCodeText("+82", true);
			} else if (countryDetector.isPolish()) {
				setCountryCodeText("+48", true);
			} else if (countryDetector.isPortuguese()) {
				setCountryCodeText("+351", true);
			} else if (countryDetector.isRussian()) {
				setCountryCodeText("+7", true);
			} else if (countryDetector.isSpanish()) {
				setCountryCodeText("+34", true);
			} else if (countryDetector.isSwedish()) {
				setCountryCodeText("+46", true);
			} else if (countryDetector.isTurkish()) {
				setCountryCodeText("+90", true);
			}
		}
	}

	/**
	 * A null model is only logged, so nothing changes and no listener is called.
	 */
	public void setPhoneNumber(@Nullable PhoneModel phoneNumber) {
		if (phoneNumber == null) {
			DebugLog.logError(TAG, "Phone number model cannot be null");
			return;
		}
		setPhoneNumberParts(phoneNumber.getPhoneNumberOnly(), phoneNumber.getCountryCode());
	}

	public void setPhoneNumber(@Nullable String phoneNumber) {
		DebugLog.logVerbose(TAG, "[setPhoneNumber] phoneNumber=" + phoneNumber);

		if (phoneNumber == null) {
			DebugLog.logDebug(TAG, "[setPhoneNumber] given phoneNumber is null, parsing phone number cancelled");
			return;
		}

		// parts[0] gets a "+" prepended, so {"49", "301234"} shows "+49" and "301234". A null
		// result applies the default code and clears the number.
		String[] phoneParts = phoneParser.splitPhoneNumber(phoneNumber);
		if (phoneParts != null) {
			String countryCode = ("+" + phoneParts[0]);
			countryCodeView.setText(countryCode);
			phoneNumberView.setText(phoneParts[1]);
		} else {
			applyDefaultCountryCode();
			phoneNumberView.setText("");
		}
		// The setText calls above already triggered the watcher's notification, so the listener
		// can hear of one call several times.
		notifyPhoneNumberChanged();
	}

	/**
	 * The number is set first without an explicit notify, then the code with one, so the explicit
	 * call sees both new values. The watcher still fires during the number's setText while the old
	 * code is shown.
	 */
	public final void setPhoneNumberParts(@Nullable String phoneNumberOnly, @Nullable String countryCode) {
		DebugLog.logVerbose(TAG, String.format("[setPhoneNumber] phoneNumberOnly=%s, countryCode=%s", phoneNumberOnly, countryCode));
		setPhoneNumberText(phoneNumberOnly, false);
		setCountryCodeText(countryCode, true);
	}

	/**
	 * Null or empty text falls back to applyDefaultCountryCode, which calls back here with a
	 * prefix and notifies. With updatePhoneNumber true, the listener then hears twice.
	 */
	public final void setCountryCodeText(@Nullable String text, boolean updatePhoneNumber) {
		if (!CommonUtils.isEmptyText((CharSequence) text)) {
			countryCodeView.setText(text);
		} else {
			applyDefaultCountryCode();
		}

		if (updatePhoneNumber) {
			notifyPhoneNumberChanged();
		}
	}

	public void notifyPhoneNumberChanged() {
		if (phoneNumberChangedListener != null) {
			phoneNumberChangedListener.onPhoneNumberChanged(getCountryCode(), getPhoneNumberPart());
		}
	}

	/**
	 * setText triggers the watcher, whose afterTextChanged already notifies; updatePhoneNumber
	 * adds one more explicit call.
	 */
	public final void setPhoneNumberText(@Nullable String phoneNumber, boolean updatePhoneNumber) {
		phoneNumberView.setText(phoneNumber);
		if (updatePhoneNumber) {
			notifyPhoneNumberChanged();
		}
	}

	public EditText getPhoneNumberEditText() {
		return phoneNumberView;
	}

	public String getCountryCode() {
		return countryCodeView.getText().toString();
	}

	public String getPhoneNumberPart() {
		return phoneNumberView.getText().toString();
	}

	/**
	 * Plain concatenation without a separator: "+49" and "301234" give "+49301234".
	 */
	public String getFullPhoneNumber() {
		return getCountryCode() + getPhoneNumberPart();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State not created by this class goes straight to super. Restoring through
		// setPhoneNumberParts notifies the listener with the restored values.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());

		setPhoneNumberParts(ss.phoneNumber, ss.countryCode);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.phoneNumber = getPhoneNumberPart();
		ss.countryCode = getCountryCode();

		return ss;
	}

	/**
	 * Adds the two strings after the superclass state. The Parcel constructor must read them in
	 * exactly the order writeToParcel writes them.
	 */
	public static class SavedState extends BaseSavedState {
		public String phoneNumber, countryCode;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in, EmptyPlaceholder placeholder) {
			this(in);
		}

		public SavedState(Parcel in) {
			super(in);
			phoneNumber = in.readString();
			countryCode = in.readString();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(phoneNumber);
			out.writeString(countryCode);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new PhoneNumberSavedStateCreator();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		countryCodeView.setEnabled(enabled);
		phoneNumberView.setEnabled(enabled);
	}

	public void setError(String error) {
		floatLabel.setError(error);
	}

	/**
	 * Opens a dialog listing phoneParser.getCountries() with the current code preselected.
	 * Choosing an entry sets the code and strips an international prefix left in the number field.
	 */
	private class CountryCodeClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			final ContentDialog dialog = new ContentDialog(getContext());
			dialog.setTitle(R.string.PhoneNumber_Code);
			dialog.setCancelButtonText(getContext().getResources().getString(R.string.Menu_Cancel));
			CountryCodeAdapter adapter = new CountryCodeAdapter(getContext(), phoneParser.getCountries());
			adapter.setSelectedCode(getCountryCodeView(PhoneNumberView.this).getText().toString());
			adapter.setOnCodeSelectedListener(code -> {
				String countryCode = ("+" + code);
				getCountryCodeView(PhoneNumberView.this).setText(countryCode);
				String number = getPhoneNumberView(PhoneNumberView.this).getText().toString();
				// Both checks test the text read before either change: "+4930" becomes "4930" with
				// every "+" removed, and "004930" becomes "4930".
				if (number.startsWith("+")) {
					getPhoneNumberView(PhoneNumberView.this).setText(number.replace("+", ""));
				}
				if (number.startsWith("00")) {
					getPhoneNumberView(PhoneNumberView.this).setText(number.substring(2));
				}
				notifyPhoneNumberChanged();
				dialog.dismiss();
			});
			ListView listView = new ListView(PhoneNumberView.this.getContext());
			listView.setSelector(R.drawable.list_selector_holo_light);
			listView.setDrawSelectorOnTop(true);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setAdapter(adapter);
			listView.setDrawingCacheEnabled(true);
			// The divider is one density-independent pixel scaled by display density, then
			// converted to whole pixels by PixelUtils.roundToPixels.
			int countryCodeDividerDimen = PixelUtils.roundToPixels(1.0F * getResources().getDisplayMetrics().density);
			listView.setDividerHeight(countryCodeDividerDimen);
			dialog.setContent(listView, true);
			dialog.show();
		}
	}

	/**
	 * Static accessors the inner classes use to reach a given instance's child views.
	 */
	public static TextView getCountryCodeView(PhoneNumberView view) {
		return view.countryCodeView;
	}

	public static EditText getPhoneNumberView(PhoneNumberView view) {
		return view.phoneNumberView;
	}

	public void setOnPhoneNumberChangedListener(OnPhoneNumberChangedListener listener) {
		this.phoneNumberChangedListener = listener;
	}

	private class PhoneNumberTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Anything not starting with "+" or "00", including empty text, returns at once. The
			// setText calls below re-enter this method, and that recursion ends only when the new
			// text no longer starts with either prefix.
			if (s.toString().indexOf("+") != 0 && s.toString().indexOf("00") != 0) {
				return;
			}

			String[] phoneParts = phoneParser.splitPhoneNumber(s.toString());
			if (phoneParts != null) {
				String countryCode = ("+" + phoneParts[0]);
				getCountryCodeView(PhoneNumberView.this).setText(countryCode);
				// When the split gives no local part, the number field is cleared so only the
				// country code remains.
				if (phoneParts.length > 1 && phoneParts[1].length() > 0) {
					getPhoneNumberView(PhoneNumberView.this).setText(phoneParts[1]);
				} else {
					getPhoneNumberView(PhoneNumberView.this).setText("");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit, including programmatic setText calls, so the listener sees
			// each change.
			notifyPhoneNumberChanged();
		}
	}
}
