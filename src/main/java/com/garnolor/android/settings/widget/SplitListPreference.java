package com.garnolor.android.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;

import com.garnolor.android.R;

/**
 * A list preference with, compared to the superclass, the following
 * differences:
 * <ul>
 * <li>A separator position.
 * </ul>
 */
public class SplitListPreference extends CustomListPreference {

  /** The position of the item whose separator is shown. */
  public int separatorPosition = -1;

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
  public SplitListPreference(
    final Context context,
    final AttributeSet attrs,
    final int defStyle) {

    super(context, attrs, defStyle);

    // Passes 0 rather than defStyle, so only the XML attributes, not theme defaults, can set the
    // separator position.
    final TypedArray a = context.obtainStyledAttributes(
      attrs,
      R.styleable.SplitListPreference,
      0,
      0);
    // The default of -1 never equals a list position, so no separator is shown.
    this.separatorPosition = a.getInt(0, -1);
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
  public SplitListPreference(final Context context, final AttributeSet attrs) {
    // Uses the theme's preferenceStyle as the default style, like the superclass.
    this(context, attrs, R.attr.preferenceStyle);
  }

  /**
   * Constructs a new preference.
   *
   * @param context
   *            The Context that will style this preference.
   */
  public SplitListPreference(final Context context) {
    this(context, null);
  }

  @Override
  public ListAdapter createListAdapter() {
    // Naming android.R.id.text1 lets the item layout's root be a container holding both the
    // separator and the CheckedTextView.
    return new SeparatorListAdapter(
      getContext(),
      R.layout.view_split_list_preference_item,
      android.R.id.text1,
      entries);
  }

  /**
   * Extends the ArrayAdapter to show the separator and check the item at the
   * selected index.
   */
  private class SeparatorListAdapter extends ArrayAdapter<CharSequence> {

    /**
     * Constructor.
     *
     * @param context
     *            The current context.
     * @param resource
     *            The resource ID for a layout file containing a TextView to use
     *            when instantiating views.
     * @param textViewResourceId
     *            The id of the TextView within the layout resource to be
     *            populated.
     * @param objects
     *            The objects to represent in the ListView.
     */
    public SeparatorListAdapter(
      final Context context,
      final int resource,
      final int textViewResourceId,
      final CharSequence[] objects) {

      super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(
      final int position,
      final View convertView,
      final ViewGroup parent) {

      final View v = super.getView(position, convertView, parent);

      // Both branches are needed because rows are recycled. Every item layout must contain
      // R.id.separator.
      if (position == SplitListPreference.this.separatorPosition) {
        v.findViewById(R.id.separator).setVisibility(View.VISIBLE);
      } else {
        v.findViewById(R.id.separator).setVisibility(View.GONE);
      }

      final CheckedTextView text = (CheckedTextView) v.findViewById(
        android.R.id.text1);
      // selectedIndex is the field inherited from CustomListPreference, set when the dialog is
      // created and updated on tap.
      if (position == selectedIndex) {
        text.setChecked(true);
      } else {
        text.setChecked(false);
      }
      return v;
    }
  }
}
