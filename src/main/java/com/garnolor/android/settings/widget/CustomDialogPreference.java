package com.garnolor.android.settings.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.preference.Preference;

import com.garnolor.android.R;

import unnamed.CustomDialogSavedStateCreator;

/**
 * Base for preferences that open an AlertDialog on click. The dialog is rebuilt from scratch on
 * every show. While it is open, its state is carried across instance-state saves. When it closes,
 * onDialogClosed reports whether the positive button was used.
 */
public abstract class CustomDialogPreference extends Preference implements
		DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
		PreferenceManager.OnActivityDestroyListener {
	/** The message of the dialog. */
	public CharSequence		message;
	/** The icon of the dialog. */
	public Drawable				icon;
	/** The positive button text of the dialog. */
	public CharSequence		positiveText;
	/** The negative button text of the dialog. */
	public CharSequence		negativeText;
	/** The layout to inflate for the dialog. */
	public int							layoutResId;
	/** The dialog, if it is showing. */
	public Dialog					dialog;
	/** Which button was clicked. */
	public int							dialogResult;
	/** Dialog title */
	public CharSequence		title;

	/**
	 * The saved state of a {@link CustomDialogPreference}. Holds the state of
	 * a showing dialog.
	 */
	public static class SavedState extends BaseSavedState {

		/**
		 * Parcelable looks up this static CREATOR field by name. The warning is suppressed because
		 * BaseSavedState declares a CREATOR of its own.
		 */
		@SuppressWarnings("hiding")
		public static final Parcelable.Creator<SavedState>	CREATOR	= new CustomDialogSavedStateCreator();

		/**
		 * Whether the dialog was showing when the instance state was saved.
		 */
		public boolean																			dialogShowing;
		/**
		 * The dialog state. This is provided by the dialog when it is being
		 * saved.
		 */
		public Bundle																				dialogState;

		public SavedState(final Parcel source) {
			super(source);
			// Reads must keep the same order as the writes in writeToParcel: the superclass data,
			// then the showing flag as an int, then the bundle.
			dialogShowing = source.readInt() == 1;
			dialogState = source.readBundle(SavedState.class
				.getClassLoader());
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(dialogShowing ? 1 : 0);
			dest.writeBundle(dialogState);
		}

		/**
		 * Constructor called when creating the state.
		 *
		 * @param superState
		 *          The state of the superclass, retrieved by calling
		 *          {@code onSaveInstanceState()}.
		 */
		public SavedState(final Parcelable superState) {
			super(superState);
		}
	}

	/**
	 * Constructs the preference by reading the dialog-specific attributes
	 * from the XML.
	 *
	 * @param context
	 *          The context of this dialog preference, from which resources and
	 *          themes are picked up.
	 * @param attrs
	 *          The layout attributes of the XML tag that is inflating the
	 *          preference
	 * @param defStyle
	 *          An attribute in the current theme that contains a reference to a
	 *          style resource that supplies default values for the view. Can be 0
	 *          to not look for defaults.
	 */
	public CustomDialogPreference(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		final TypedArray a =
				context.obtainStyledAttributes(attrs,
						R.styleable.CustomDialogPreference, defStyle, 0);

		// Without a dialog title attribute, the preference's own title is used.
		title = a.getString(0);
		if (title == null) {
			title = getTitle();
		}
		message = a.getString(1);
		icon = a.getDrawable(2);
		positiveText = a.getString(3);
		negativeText = a.getString(4);
		// layoutResId is still 0 here, so a missing attribute leaves it 0. createDialog then uses
		// the plain message instead of a custom view.
		layoutResId = a.getResourceId(5, layoutResId);
		a.recycle();
	}

	/**
	 * Constructs the preference by reading the dialog-specific attributes
	 * from the XML.
	 *
	 * @param context
	 *          The Context this is associated with.
	 * @param attrs
	 *          The attributes of the XML tag that is inflating the preference.
	 */
	public CustomDialogPreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Constructs a new preference.
	 *
	 * @param context
	 *          The Context that will style this preference.
	 */
	public CustomDialogPreference(final Context context) {
		this(context, null);
	}

	@Override
	public void onClick() {
		// Guards against stacking a second dialog when the preference is clicked while one is
		// already open.
		if ((dialog == null) || !dialog.isShowing()) {
			showDialog(null);
		}
	}

	/**
	 * Inflates the layout resource that is used as the content View for the
	 * dialog.
	 *
	 * @return The content View for the dialog, or null if no layout is set.
	 */
	public View createDialogView() {
		View layout = null;
		if (layoutResId != 0) {
			final LayoutInflater inflater =
					LayoutInflater.from(getContext());
			layout = inflater.inflate(layoutResId, null);
		}

		return layout;
	}

	/**
	 * Prepares the dialog builder to be shown when the preference is clicked.
	 * Use this to set custom properties on the dialog.
	 * <p/>
	 * Do not {@link AlertDialog.Builder#create()}, {@link AlertDialog.Builder
	 * #show()} or add any click listeners.
	 *
	 * @param builder
	 *          The {@link AlertDialog.Builder} that is used to create the dialog.
	 */
	public void onPrepareBuilder(final AlertDialog.Builder builder) {
		// setup in override
	}

	@Override
	public void onActivityDestroy() {
		// Dismissing still runs the dismiss listener set in showDialog, so onDialogClosed gets the
		// last button recorded.
		if ((dialog == null) || !dialog.isShowing()) {
			return;
		}

		dialog.dismiss();
	}

	@Override
	public void onDetached() {
		super.onDetached();
		// The screen leaves with its fragment's view, as when the activity is destroyed.
		onActivityDestroy();
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Only BUTTON_POSITIVE later counts as a positive result. Any other value, including the
		// default set in showDialog, counts as negative.
		dialogResult = which;
	}

	/**
	 * Sets the dialog message on the message view of the given layout and hides
	 * the message view when there is no message.
	 *
	 * @param view
	 *          the view to examine.
	 */
	public void setupMessageView(final View view) {
		final View messageView = view.findViewById(android.R.id.message);
		if (messageView != null) {
			final CharSequence message = getMessage();
			// A null or empty message hides the view instead of leaving a blank gap.
			final int newVisibility = TextUtils.isEmpty(message) ? View.GONE
					: View.VISIBLE;

			if (newVisibility == View.VISIBLE
					&& TextView.class.isInstance(messageView)) {
				((TextView) messageView).setText(message);
			}

			if (messageView.getVisibility() != newVisibility) {
				messageView.setVisibility(newVisibility);
			}
		}
	}

	/**
	 * Changes the soft input mode of the dialog so that the soft input is
	 * always shown.
	 *
	 * @param dialog
	 *          The dialog to change.
	 */
	public final void setSoftInputModeResize(final Dialog dialog) {
		// The window can be null, in which case the soft input mode is left as is.
		final Window window = dialog.getWindow();
		if (window != null) {
			window.setSoftInputMode(WindowManager.LayoutParams.
				SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		// Exact class match, not instanceof. A state of any other class goes to the superclass
		// untouched.
		if ((state == null)
				|| !state.getClass().equals(SavedState.class)) {
			// Didn't save state for us in onSaveInstanceState
			super.onRestoreInstanceState(state);
			return;
		}

		final SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		if (myState.dialogShowing) {
			showDialog(myState.dialogState);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// With no dialog open, the plain superclass state is returned. Restoring then does not
		// reopen a dialog.
		if ((dialog == null) || !dialog.isShowing()) {
			return superState;
		}

		final SavedState myState = new SavedState(superState);
		myState.dialogShowing = true;
		// This bundle is handed back to createDialog, which applies it after the dialog is built.
		myState.dialogState = dialog.onSaveInstanceState();
		return myState;
	}

	/**
	 * Called when the dialog is dismissed and should be used to save data to the
	 * SharedPreferences.
	 *
	 * @param positiveResult
	 *          Whether the positive button was clicked (true), or the negative
	 *          button was clicked or the dialog was canceled (false).
	 */
	public void onDialogClosed(final boolean positiveResult) {
		// do nothing
	}

	/**
	 * Gets whether the soft input method will be made visible when the dialog
	 * is shown.
	 *
	 * @return True to always make the soft input method visible, otherwise
	 *         false.
	 */
	public boolean needsSoftInput() {
		return false;
	}

	/**
	 * Returns the message of the dialog.
	 *
	 * @return The message of the dialog.
	 */
	public CharSequence getMessage() {
		return message;
	}

	/**
	 * Gets the current displayed dialog.
	 *
	 * @return The dialog, or null if a dialog is not being shown.
	 */
	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * Returns the title of the dialog.
	 *
	 * @return The title of the dialog.
	 */
	public CharSequence getDialogTitle() {
		return title;
	}

	/**
	 * Creates the dialog using the settings stored in this Preference. This will
	 * be called once the dialog is about to show.
	 *
	 * @param state
	 *          The saved instance state that will be set to the dialog once
	 *          created.
	 *
	 * @return The dialog after being created.
	 */
	public Dialog createDialog(final Bundle state) {
		// Both buttons report to onClick(DialogInterface, int) on this preference, which records
		// the button.
		final AlertDialog.Builder builder =
				new AlertDialog.Builder(getContext()).setTitle(title)
					.setIcon(icon).setPositiveButton(positiveText, this)
					.setNegativeButton(negativeText, this);
		final View contentView = createDialogView();
		if (contentView != null) {
			setupMessageView(contentView);
			builder.setView(contentView);
		} else {
			builder.setMessage(message);
		}

		// Runs after the defaults are set, so subclasses can replace the title, message or view.
		onPrepareBuilder(builder);
		final Dialog dialog = builder.create();
		// The saved state is applied after create() and before show(), so the restored content is
		// what appears.
		if (state != null) {
			dialog.onRestoreInstanceState(state);
		}

		return dialog;
	}

	/**
	 * Shows the dialog associated with this Preference.
	 *
	 * @param state
	 *          Optional instance state to restore on the dialog.
	 */
	public void showDialog(final Bundle state) {
		// Reset before every show. A dismissal without any button press, such as back or an
		// outside touch, then reports negative.
		dialogResult = DialogInterface.BUTTON_NEGATIVE;
		dialog = createDialog(state);
		if (needsSoftInput()) {
			setSoftInputModeResize(dialog);
		}

		// Must be set before show() so that every way of closing reaches onDismiss.
		dialog.setOnDismissListener(this);
		dialog.show();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		// Cleared before the callback. Code run from onDialogClosed therefore sees no open dialog,
		// and a new click can show a fresh one.
		this.dialog = null;
		onDialogClosed(dialogResult == DialogInterface.BUTTON_POSITIVE);
	}
}
