/*
 * A dialog fragment that builds a home-screen shortcut for a hotel search. The user enters a name,
 * picks an icon from a horizontal strip, and either ticks the current-date box or chooses a start
 * weekday and a night count from 1 to 15. When the positive button is pressed, a deep-link intent
 * is built from the fragment arguments and the current widget state, and the launcher is asked to
 * pin a shortcut for it. newInstance sets only the title and button labels. The caller has to add
 * the location, room, night and filter keys to the same arguments bundle. analyticsTracker is
 * injected in onAttach and is called by every click handler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.garnolor.android.R;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.deeplink.DeepLinkActivity;

import org.lucasr.twowayview.TwoWayView;

public class CreateShortcutDialog extends BaseDialogFragment {
    /**
     * Every click handler calls this. Nothing in this class assigns it, so it depends on the
     * FragmentInjector2.inject call in onAttach.
     */
    public BookingTrackingHelper analyticsTracker;
    
    public TextView shortcutNameText;
    public View nightsLayout;
    public TextView nightsValue;
    public View addNightsButton;
    public View subNightsButton;
    public Spinner startDaySpinner;
    public CheckedTextView currentDateCheck;
    public TwoWayView iconStrip;

    /**
     * The night count sent in the deep link. The plus and minus handlers keep it between 1 and 15,
     * and setNights keeps the label and buttons in step with it.
     */
    public int nights = 1;

    public IconAdapter iconAdapter;

    /**
     * Only the title and the two button labels are set here. Keys read later, such as
     * arg_location_name, arg_location_id and arg_filter_settings, are missing unless the caller
     * adds them. When missing, getInt yields 0 and getString or getParcelable yields null.
     */
    public static CreateShortcutDialog newInstance(Context context) {
        CreateShortcutDialog dialog = new CreateShortcutDialog();

        Bundle args = new Bundle();
        args.putString("arg_title", context.getString(R.string.Menu_Create_Shortcut));
        args.putString("arg_pos_button_text",
                context.getString(R.string.Create_Shortcut_Button_Done));
        args.putString("arg_neg_button_text", context.getString(R.string.Dialog_cancelButton));

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // This runs before any view exists, so only the field is set here. bindViews later passes
        // it to setNights so the label and buttons match it.
        nights = args.getInt("arg_nights", 1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the dialog window when the soft keyboard opens for the name
            // field, rather than letting the keyboard cover it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_shortcut_search, container, false);
        // bindViews fills every view field that onClick, setNights and createDeepLinkIntent use,
        // so those methods need the content view to be created first.
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view) {

    }

    public final void bindViews(View view) {
        shortcutNameText = (TextView) view.findViewById(R.id.shortcut_name_text);
        startDaySpinner = (Spinner) view.findViewById(R.id.startDaySpinner);
        nightsLayout = view.findViewById(R.id.nightsLayout);
        currentDateCheck = (CheckedTextView) view.findViewById(R.id.current_date_check);
        nightsValue = (TextView) view.findViewById(R.id.searchNightsValue);
        addNightsButton = view.findViewById(R.id.searchNightsAddButton);
        subNightsButton = view.findViewById(R.id.searchNightsSubButton);
        iconStrip = (TwoWayView) view.findViewById(R.id.shortcut_icon_strip);

        // All three controls share this fragment as their listener, and onClick tells them apart
        // by view id.
        currentDateCheck.setOnClickListener(this);
        addNightsButton.setOnClickListener(this);
        subNightsButton.setOnClickListener(this);

        iconAdapter = new IconAdapter(getActivity());
        iconStrip.setAdapter(iconAdapter);
        // The first visible position is saved before notifyDataSetChanged and restored afterwards.
        // This keeps the strip at the same scroll position while the adapter redraws the new
        // selection.
        iconStrip.setOnItemClickListener((parent, view1, position, id) -> {
            iconAdapter.setSelectedPosition(position);
            int visiblePosition = iconStrip.getFirstVisiblePosition();
            iconAdapter.notifyDataSetChanged();
            iconStrip.setSelection(visiblePosition);
            analyticsTracker.trackClick("Hotel List Shortcuts", 3, "Shortcut Icon");
        });

        // Applies the starting value to the views, so a count of 1 from the arguments shows "1"
        // with the minus button disabled.
        setNights(nights);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The tracker is injected here, after super.onAttach, so it is ready before any click can
        // reach onClick.
        FragmentInjector2.inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.current_date_check:
                // The state is read before toggle(), so clicking an unchecked box logs "Check" and
                // clicking a checked one logs "Uncheck".
                if(!currentDateCheck.isChecked()) {
                    analyticsTracker.trackClick("Hotel List Shortcuts", 1, "Current Date - Check");
                } else {
                    analyticsTracker.trackClick("Hotel List Shortcuts", 2, "Current Date - Uncheck");
                }
                // Reverse check status
                currentDateCheck.toggle();

                // When current date is checked hide Starting day and Night selection
                toggleStartDayAndNights();
                break;
            case R.id.searchNightsAddButton:
                // 15 is the upper bound. For example, at 14 a press calls setNights(15), which
                // disables the plus button. At 15 the press is ignored.
                if (nights < 15) {
                    setNights(nights + 1);
                }
                break;
            case R.id.searchNightsSubButton:
                // 1 is the lower bound. At 2 a press calls setNights(1), which disables the minus
                // button.
                if (nights > 1) {
                    setNights(nights - 1);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Only the button at the reached bound is disabled. Both buttons are re-enabled only for
     * counts strictly between 1 and 15. For example, going from 15 down to 14 re-enables the plus
     * button that setNights(15) turned off.
     */
    public final void setNights(int nights) {
        this.nights = nights;
        nightsValue.setText(String.valueOf(this.nights));
        if (this.nights == 15) {
            addNightsButton.setEnabled(false);
        } else if (this.nights == 1) {
            subNightsButton.setEnabled(false);
        } else {
            subNightsButton.setEnabled(true);
            addNightsButton.setEnabled(true);
        }
    }

    @Override
    public boolean onPositiveClick() {
        // The click is logged before the shortcut request. The dialog is dismissed whether or not
        // pinning is supported.
        analyticsTracker.trackClick("Hotel List Shortcuts", 5, "Done");
        addShortcut();
        dismiss();
        return true;
    }
    
    @Override
    public boolean onNegativeClick() {
        analyticsTracker.trackClick("Hotel List Shortcuts", 4, "Cancel");
        dismiss();
        return true;
    }

    /**
     * setFlags replaces any flags already on the intent with CLEAR_TASK alone, and the action
     * becomes MAIN. If the launcher cannot pin shortcuts, the method returns without creating
     * anything.
     */
    public final void addShortcut() {
        Intent intent = createDeepLinkIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(Intent.ACTION_MAIN);

        if(!ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) return;

        // The shortcut name serves as both the shortcut id and its short label. Two shortcuts with
        // the same name therefore share one id.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(getActivity(), getShortcutName())
                .setIcon(IconCompat.createWithResource(getActivity(), getIconResId()))
                .setShortLabel(getShortcutName())
                .setIntent(intent).build();

        // The null callback means no intent is sent when the user confirms the pin.
        ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
    }

    /**
     * The selected adapter entry supplies a drawable name, which is resolved at runtime.
     * getIdentifier returns 0 when no drawable has that name, and the app icon is then used.
     */
    public final int getIconResId() {
        String icons = iconAdapter.getIconName(iconAdapter.getSelected());
        
        int iconResId = getActivity().getResources()
                .getIdentifier(icons, "drawable", getActivity().getPackageName());

        if (iconResId == 0) {
            iconResId = R.drawable.app_icon;
        }

        return iconResId;
    }

    /**
     * Falls back in order: typed text, then arg_location_name, then the current-location string.
     * For example, an empty field with no location argument yields the current-location label.
     */
    public final String getShortcutName() {
        String shortcutName = shortcutNameText.getText().toString();
        if(TextUtils.isEmpty(shortcutName)) {
            shortcutName = getArguments().getString("arg_location_name");
            if(TextUtils.isEmpty(shortcutName)) {
                shortcutName = getActivity().getString(R.string.Hotel_Search_Current_Location);
            }
        }

        return shortcutName;
    }

    public final Intent createDeepLinkIntent() {
        Bundle args = getArguments();
        Intent searchIntent = new Intent(getActivity(), DeepLinkActivity.class);
        searchIntent.putExtra("app2app", true);
        searchIntent.putExtra("app2appSource", "sourceShortcutWidget");
        searchIntent.putExtra("location", args.getString("arg_location_name"));

        // getInt returns 0 for an absent key. Location and POI ids are therefore sent only when
        // they are nonzero.
        int locationId = args.getInt("arg_location_id");
        if (locationId != 0) {
            searchIntent.putExtra("locationID", locationId);
        }
        int locationPoiId = args.getInt("arg_location_poi_id");
        if (locationPoiId != 0) {
            searchIntent.putExtra("locationPOIID", locationPoiId);
        }

        searchIntent.putExtra("singleRooms", args.getInt("arg_single_rooms"));
        searchIntent.putExtra("doubleRooms", args.getInt("arg_double_roomss"));

        searchIntent.putExtra("nightCount", nights);

        // A ticked current-date box sends 0. Otherwise the spinner's selected position is sent.
        if(currentDateCheck.isChecked()) {
            searchIntent.putExtra("startDateDayOfWeek", 0);
        } else {
            searchIntent.putExtra("startDateDayOfWeek", startDaySpinner.getSelectedItemPosition());
        }

        // Each filter extra is added only when its criterion is set, and filterenable is added
        // only if at least one was. For example, a min price of 50 with a max of 0 adds the
        // currency (if present), filterminprice 50.0 and filterenable.
        FilterSettings filterSettings = args.getParcelable("arg_filter_settings");
        boolean filterEnabled = false;
        if(filterSettings != null) {
            if(!TextUtils.isEmpty(filterSettings.getHotelNameOrChain())) {
                searchIntent.putExtra("hotelnamechain", filterSettings.getHotelNameOrChain());
                filterEnabled = true;
            }

            if(filterSettings.getMaxPrice() > 0 || filterSettings.getMinPrice() > 0) {
                String currencyId = args.getString("arg_filter_price_currency");
                if(!TextUtils.isEmpty(currencyId)) {
                    searchIntent.putExtra("filtercurrencyid", currencyId);
                }
                if(filterSettings.getMaxPrice() > 0) {
                    searchIntent.putExtra("filtermaxprice", (double) filterSettings.getMaxPrice());
                }
                if(filterSettings.getMinPrice() > 0) {
                    searchIntent.putExtra("filterminprice", (double) filterSettings.getMinPrice());
                }
                filterEnabled = true;
            }

            if(filterSettings.getMinRating() > 0) {
                searchIntent.putExtra("filterminrating", filterSettings.getMinRating());
                filterEnabled = true;
            }

            if(filterSettings.getMinStars() > 0) {
                searchIntent.putExtra("filterminstars", filterSettings.getMinStars());
                filterEnabled = true;
            }

            if(filterEnabled) {
                searchIntent.putExtra("filterenable", true);
            }
        }

        // Added on every call, after all other extras.
        searchIntent.putExtra("startSearch", true);

        return searchIntent;
    }


    /**
     * Each view is flipped on its own. GONE becomes VISIBLE, and any other state becomes GONE.
     * They stay in step with the checkbox only if their layout states start that way.
     */
    public final void toggleStartDayAndNights() {
        if(startDaySpinner.getVisibility() == View.GONE) {
            startDaySpinner.setVisibility(View.VISIBLE);
        } else {
            startDaySpinner.setVisibility(View.GONE);
        }

        if(nightsLayout.getVisibility() == View.GONE) {
            nightsLayout.setVisibility(View.VISIBLE);
        } else {
            nightsLayout.setVisibility(View.GONE);
        }
    }
}
