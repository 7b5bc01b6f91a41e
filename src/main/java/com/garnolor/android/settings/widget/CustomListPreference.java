package com.garnolor.android.settings.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garnolor.android.R;

import unnamed.ContentDialog;
import unnamed.ListStateCreator;

/**
 * A list preference that shows its entries in a custom dialog holding a
 * {@link ListView}.
 */
public class CustomListPreference extends CustomDialogPreference {
  /** The entries to be shown in the list. */
  public CharSequence[] entries;
  /** The entry values. */
  public CharSequence[] entryValues;
  /** The chosen value. */
  public String value;
  /** The format to be used to show the summary. */
  public String summaryFormat;
  /** Flag whether the value has been set. */
  public boolean valueSet;
  /** The currently selected index. */
  public int selectedIndex;

  /**
   * Constructs the preference by reading the dialog-specific attributes
   * from the XML.
   *
   * @param context
   *            The context of this dialog preference, from which resources and
   *            themes are picked up.
   * @param attrs
   *            The layout attributes of the XML tag that is inflating the
   *            preference
   * @param defStyle
   *            An attribute in the current theme that contains a reference to a
   *            style resource that supplies default values for the view. Can be
   *            0 to not look for defaults.
   */
  public CustomListPreference(
    final Context context,
    final AttributeSet attrs,
    final int defStyle) {

    super(context, attrs, defStyle);

    // Indexes follow the CustomListPreference styleable: 0 holds the entries and 2 the entry
    // values. Index 1, the summary format, is read below.
    TypedArray a = context.obtainStyledAttributes(
      attrs,
      R.styleable.CustomListPreference,
      defStyle,
      0);
    this.entries = a.getTextArray(0);
    this.entryValues = a.getTextArray(2);
    a.recycle();

    a = context.obtainStyledAttributes(
      attrs,
      R.styleable.CustomListPreference,
      defStyle,
      0);
    this.summaryFormat = a.getString(1);
    a.recycle();
  }

  /**
   * Constructs the preference by reading the dialog-specific attributes
   * from the XML.
   *
   * @param context
   *            The Context this is associated with.
   * @param attrs
   *            The attributes of the XML tag that is inflating the preference.
   */
  public CustomListPreference(final Context context, final AttributeSet attrs) {
    // Passes the theme's preferenceStyle as the default style, where the two-argument superclass
    // constructor passes 0.
    this(context, attrs, R.attr.preferenceStyle);
  }

  /**
   * Constructs a new preference.
   *
   * @param context
   *            The Context that will style this preference.
   */
  public CustomListPreference(final Context context) {
    this(context, null);
  }

  @Override
  public CharSequence getSummary() {
    // The entry fills the format. For example, format "Sort: %s" with entry "Price" gives "Sort:
    // Price". With no format, or a value that matches no entry, the summary falls back to the
    // superclass.
    final CharSequence entry = getEntry();
    if ((summaryFormat == null) || (entry == null)) {
      return super.getSummary();
    }

    return String.format(summaryFormat, entry);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    if (isPersistent()) {
      // No need to save instance state since it's persistent
      return superState;
    }

    // The value goes into the parcel so that onRestoreInstanceState can hand it back to setValue.
    final SavedState myState = new SavedState(superState);
    myState.value = getValue();
    return myState;
  }

  /**
   * Sets the human-readable entries to be shown in the list.
   *
   * @param entries
   *            The list of the entries.
   */
  public void setEntries(final CharSequence[] entries) {
    this.entries = entries;
  }

  /**
   * Sets the values to be returned by this preference.
   *
   * @param entryValues
   *            The list of values to be returned.
   */
  public void setEntryValues(final CharSequence[] entryValues) {
    this.entryValues = entryValues;
  }

  /**
   * Gets the index of the stored value.
   *
   * @return The index of the value, of -1 if the value has not been found.
   */
  public final int getValueIndex() {
    return findValueIndex(value);
  }

  /**
   * Gets the index of the value given.
   *
   * @param value
   *            The value to be searched.
   *
   * @return The index of the value, of -1 if the value has not been found.
   */
  public int findValueIndex(final String value) {
    if ((value != null) && (entryValues != null)) {
      // Searches from the end, so with duplicate values the last one wins. For example,
      // {"a","b","a"} and "a" give 2.
      for (int i = entryValues.length - 1; i >= 0; i--) {
        if (entryValues[i].equals(value)) {
          return i;
        }
      }
    }

    return -1;
  }

  /**
   * Sets the stored value.
   *
   * @param value
   *            The value to be stored
   */
  public void setValue(final String value) {
    // TextUtils.equals treats two nulls as equal. The first call always persists, even if the
    // value is unchanged. Listeners are notified only on a real change.
    final boolean changed = !TextUtils.equals(this.value, value);
    if (changed || !valueSet) {
      this.value = value;
      valueSet = true;
      persistString(value);
      if (changed) {
        notifyChanged();
      }
    }
  }

  /**
   * Gets the value stored.
   *
   * @return The value stored.
   */
  public String getValue() {
    return value;
  }

  /**
   * Gets the human-readable value of the stored value.
   *
   * @return The human-readable value of the stored value.
   */
  public CharSequence getEntry() {
    final int index = getValueIndex();
    // The index comes from entryValues but is used on entries. entries must therefore be at least
    // as long as entryValues.
    return (index < 0) || (entries == null) ? null : entries[index];
  }

  @Override
  public Object onGetDefaultValue(final TypedArray arg0, final int arg1) {
    // The XML default value is always read as a string.
    return arg0.getString(arg1);
  }

  @Override
  public void onRestoreInstanceState(final Parcelable state) {
    if ((state == null) || !state.getClass().equals(SavedState.class)) {
      // Didn't save state for us in onSaveInstanceState
      super.onRestoreInstanceState(state);
      return;
    }

    final SavedState myState = (SavedState) state;
    super.onRestoreInstanceState(myState.getSuperState());
    // Restoring goes through setValue, so the restored value is also persisted.
    setValue(myState.value);
  }

  @Override
  public void onSetInitialValue(
    final boolean restoreValue,
    final Object defaultValue) {

    // When restoring, the current value is the fallback if nothing has been persisted yet.
    setValue(
      restoreValue ? getPersistedString(value) : (String) defaultValue);
  }

  @Override
  public void onDialogClosed(final boolean positiveResult) {
    super.onDialogClosed(positiveResult);

    // selectedIndex is -1 when the stored value matches no entry and nothing was tapped.
    if (!positiveResult || (selectedIndex < 0) || (entryValues == null)) {
      return;
    }

    final String value = entryValues[selectedIndex].toString();
    // The change listener can veto the new value, in which case nothing is stored.
    if (callChangeListener(value)) {
      setValue(value);
    }
  }

  /**
   * Creates the adapter to be used for the list.
   *
   * @return The adapter to be used for the list.
   */
  public ListAdapter createListAdapter() {
    return new CheckedListAdapter(
      getContext(),
      R.layout.view_custom_list_preference_item,
      entries);
  }

  /**
   * Sets the summary of the Preference and uses it as the summary format.
   *
   * @param summary
   *            The summary of the Preference.
   */
  @Override
  public void setSummary(final CharSequence summary) {
    super.setSummary(summary);

    // Any summary set later becomes the format used by getSummary, so a literal "%" must be
    // written as "%%". A null summary clears the format.
    if (summary == null && summaryFormat != null) {
      summaryFormat = null;
    } else if (summary != null && !summary.equals(summaryFormat)) {
      summaryFormat = summary.toString();
    }
  }

  @Override
  public Dialog createDialog(final Bundle state) {
    final ContentDialog dialog = new ContentDialog(getContext());
    dialog.setupDialog();
    dialog.setTitle(getDialogTitle());
    final ListView list = (ListView) LayoutInflater.from(getContext())
      .inflate(R.layout.view_custom_list_preference, null);
    list.setAdapter(createListAdapter());
    // The positive button is recorded before dismissing, so onDismiss reports a positive result
    // and onDialogClosed stores the tapped entry.
    list.setOnItemClickListener((parent, view, position, id) -> {
      selectedIndex = position;
      onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
      getDialog().dismiss();
    });
    // Computed before the adapter draws, so the current value appears checked. It is -1 when there
    // is no match.
    selectedIndex = getValueIndex();
    list.setSelection(selectedIndex);
    dialog.setContentView(list);
    dialog.setNegativeText(
      getContext().getResources().getString(R.string.Menu_Cancel));
    // Records negative explicitly, so cancelling never stores a value.
    dialog.getNegativeButton().setOnClickListener(b -> {
      onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
      getDialog().dismiss();
    });

    return dialog;
  }

  /**
   * The saved state of a {@link CustomListPreference}. Holds the stored value.
   */
  public static class SavedState extends BaseSavedState {

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<SavedState> CREATOR =
      new ListStateCreator();

    /** The value stored. */
    public String value;

    public SavedState(final Parcel source) {
      super(source);
      // Must mirror writeToParcel: the superclass data first, then the value string.
      value = source.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
      super.writeToParcel(dest, flags);
      dest.writeString(value);
    }

    /**
     * Constructor called when creating the state.
     *
     * @param superState
     *            The state of the superclass, retrieved by calling
     *            {@code onSaveInstanceState()}.
     */
    public SavedState(final Parcelable superState) {
      super(superState);
    }
  }

  /**
   * Extends the ArrayAdapter to check the item at the selected index.
   */
  private class CheckedListAdapter extends ArrayAdapter<CharSequence> {

    public CheckedListAdapter(final Context context,
            final int resource,
            final CharSequence[] objects) {
      super(context, resource, objects);
    }

    @Override
    public View getView(
      final int position,
      final View convertView,
      final ViewGroup parent) {

      // The item layout's root must be a CheckedTextView, or this cast fails.
      final CheckedTextView v = (CheckedTextView) super.getView(
        position,
        convertView,
        parent);

      // Both branches are needed because list rows are recycled and may carry a stale check mark.
      if (position == selectedIndex) {
        v.setChecked(true);
      } else {
        v.setChecked(false);
      }
      return v;
    }
  }
}
