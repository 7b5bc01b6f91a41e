/*
 * Dialog for configuring a home-screen shortcut widget: the user picks a location by
 * autocompletion, single and double room counts, nights, a start day, hotel filters, a label and
 * an icon. OK builds an AppShortcutConfigurationState from the fields and views, stores it,
 * redraws the widget through AppWidgetManager with a click PendingIntent for that state, returns
 * RESULT_OK with the widget id and finishes the host activity; cancel and dismiss just finish it.
 * The counters and selectedLocation are shared by the click handlers, the setters and buildState.
 * Injection in onAttach and view binding in onCreateContentView must run before any setter or
 * buildState.
 */
package unnamed;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;

import com.andreaszeiser.jalousie.LinearLayoutJalousie;
import com.andreaszeiser.jalousie.indicator.RelativeLayoutIndicator;
import com.garnolor.android.R;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.AutoCompletionResult;
import com.garnolor.android.search.appwidget.AppShortcutConfigurationState;

import org.lucasr.twowayview.TwoWayView;

public class ShortcutConfigurationDialog extends BaseDialogFragment {
    /**
     * Counters start at one single room, no double room and one night; onClick keeps single and
     * double rooms in 0..99 and nights in 1..15.
     */
    public int singleCount = 1;
    public TextView singleSubButton;
    public TextView singleAddButton;
    public int doubleCount = 0;
    public TextView doubleAddButton;
    public TextView doubleSubButton;
    public int nightsCount = 1;
    public AutoCompleteTextView locationEditText;
    /**
     * The suggestion picked from the dropdown, or null once the location text changes; buildState
     * then falls back to the typed text.
     */
    public AutoCompletionResult selectedLocation;
    public DestinationTextFormatter locationRepository;
    public SuggestionAdapter locationAdapter;
    public AutoCompletionRepository autoCompletionCache;
    public TextView singleValueText;
    public TextView doubleValueText;
    public TextView nightsValueText;
    public TextView nightsSubButton;
    public TextView nightsAddButton;
    public Spinner startDaySpinner;
    public CurrencyConverter2 filterState;
    /**
     * Set in onCreateContentView and read in buildState for the state's currency.
     */
    public AppPreferences currencyProvider;

    public HotelFilterPanel filterController;
    public EditText widgetLabelEdit;
    public TwoWayView iconStrip;
    public IconAdapter iconAdapter;
    /**
     * Id of the widget being configured, read from the activity intent's appWidgetId extra; stays
     * 0 when the intent has no extras.
     */
    public int widgetId;

    /**
     * Stores the title and the OK and cancel button texts under the arg_ keys of the fragment
     * arguments.
     */
    public static ShortcutConfigurationDialog newInstance(Context context) {
        ShortcutConfigurationDialog fragment = new ShortcutConfigurationDialog();

        Bundle args = new Bundle();
        args.putString("arg_title", context.getString(R.string.Dialog_CreateWidget));
        args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
        args.putString("arg_neg_button_text", context.getString(R.string.Dialog_cancelButton));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View parentView) {
    }

    /**
     * Finishes without calling setResult, so the activity returns the default canceled result.
     */
    @Override
    public boolean onCancelClick() {
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onOkClick() {
        confirmWidget();
        return true;
    }

    /**
     * Only an empty label is replaced with the current-location string; a null Editable or
     * non-empty text is left as typed.
     */
    public final void fixEmptyLocation() {
        if (this.widgetLabelEdit.getText() != null && "".equals(this.widgetLabelEdit.getText().toString())) {
            this.widgetLabelEdit.setText(getString(R.string.Hotel_Search_Current_Location));
        }
    }

    /**
     * fixEmptyLocation runs before updateWidget so the stored state and the drawn label both see
     * the filled label. The result intent carries the widget id under appWidgetId, the extra a
     * widget configuration result must include.
     */
    public final void confirmWidget() {
        fixEmptyLocation();
        updateWidget();
        Intent result = new Intent();
        result.putExtra("appWidgetId", this.widgetId);
        getActivity().setResult(-1, result);
        getActivity().finish();
    }

    /**
     * Reads the settings from the current fields and views, so it may run only after the views are
     * bound.
     */
    public final AppShortcutConfigurationState buildState() {
        AppShortcutConfigurationState state = new AppShortcutConfigurationState();

        state.setWidgetId(this.widgetId);

        // A picked AutoCompletionLocation supplies its name and, when non-null, its location and
        // POI ids; any other case, including no pick, stores only the typed text as the name.
        if (this.selectedLocation instanceof AutoCompletionLocation) {
            AutoCompletionLocation location = (AutoCompletionLocation) this.selectedLocation;
            state.setLocationName(location.getLocationName());
            Integer locationId = location.getLocationId();
            if (locationId != null) {
                state.setLocationId(locationId);
            }
            Integer poiId = location.getPoiId();
            if (poiId != null) {
                state.setPoiId(poiId);
            }
        } else {
            state.setLocationName(this.locationEditText.getText().toString());
        }

        state.setStartDayIndex(this.startDaySpinner.getSelectedItemPosition());
        state.setNights(this.nightsCount);
        state.setDr(this.doubleCount);
        state.setSr(this.singleCount);
        String hotelchain = this.filterController.getHotelName();
        // An empty or null hotel name is stored as null, so an absent chain is never stored as "".
        if (!TextUtils.isEmpty(hotelchain)) {
            state.setHotelChain(hotelchain);
        } else {
            state.setHotelChain(null);
        }

        state.setMinStars(this.filterController.getCategoryValue());
        state.setMinRating(this.filterController.getRatingValue());
        state.setMaxPrice(this.filterController.getPriceMax());
        state.setMinPrice(this.filterController.getPriceMin());

        state.setCurrency(this.currencyProvider.getCurrency());

        state.setWidgetLabel(this.widgetLabelEdit.getText().toString());
        // The icon comes from the adapter's selectedPosition, which the icon strip click listener
        // updates.
        state.setShortcutIconResourceName(this.iconAdapter.getIconResourceName(this.iconAdapter.selectedPosition));

        return state;
    }

    /**
     * Stores the state first, then draws the widget: a click opens the search intent built from
     * the same state, and the label and icon come from the dialog.
     */
    public final void updateWidget() {
        AppShortcutConfigurationState state = buildState();

        ShortcutIntentFactory.storeState(getActivity(), state);

        AppWidgetManager manager = AppWidgetManager.getInstance(getActivity().getApplicationContext());
        RemoteViews view = new RemoteViews(getActivity().getPackageName(), R.layout.app_widget_shortcut);

        // Using the widget id as request code keeps one PendingIntent per widget, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one for the same widget.
        PendingIntent pendingSearchIntent = PendingIntent.getActivity(getActivity(), this.widgetId, ShortcutIntentFactory.createIntent(getActivity(),
                state), PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.app_shortcut_mainLayout, pendingSearchIntent);

        view.setTextViewText(R.id.app_shortcut_label, this.widgetLabelEdit.getText().toString());

        // getIdentifier returns 0 when no drawable has that name, for example a name no longer in
        // the resources, so the app icon is used instead.
        int drawableId = getResources().getIdentifier(state.getShortcutIconResourceName(), "drawable", getActivity().getPackageName());
        if (drawableId == 0) {
            drawableId = R.drawable.app_icon;
        }

        view.setImageViewResource(R.id.app_shortcut_icon, drawableId);

        manager.updateAppWidget(this.widgetId, view);
    }

    /**
     * bindViews must run before the set...Count calls below, which write to the text views and
     * buttons it looks up.
     */
    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.currencyProvider = AppPreferences.getInstance(getActivity());
        View parentView = layoutInflater.inflate(R.layout.app_widget_shortcut_configuration, container, false);

        bindViews(parentView);

        this.iconAdapter = new IconAdapter(getActivity());
        this.iconStrip.setAdapter(this.iconAdapter);

        // Records the tapped icon, then restores the first visible position after
        // notifyDataSetChanged so the strip keeps its scroll position.
        this.iconStrip.setOnItemClickListener((parent, view, position, id) -> {
            iconAdapter.selectedPosition = position;
            int currentSelection = iconStrip.getFirstVisiblePosition();
            iconAdapter.notifyDataSetChanged();
            iconStrip.setSelection(currentSelection);
            iconStrip.requestFocus();
        });

        // Pushes the initial counters into the views and sets the button enabled states for their
        // bounds.
        setSingleCount(this.singleCount);
        setDoubleCount(this.doubleCount);
        setNightsCount(this.nightsCount);

        this.locationEditText = (AutoCompleteTextView) parentView.findViewById(R.id.locationEditText);

        this.locationAdapter = new SuggestionAdapter(getActivity(), this.locationRepository, this.autoCompletionCache, true);
        this.locationEditText.setAdapter(this.locationAdapter);
        // Any text change drops the picked suggestion. Picking sets the text before the item
        // click listener runs, so a fresh pick is kept.
        this.locationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectedLocation = null;
            }
        });
        // Saves the picked suggestion, hides the soft keyboard and copies the suggestion's display
        // name into the widget label.
        this.locationEditText.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            selectedLocation = this.locationAdapter.getItem(position);
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(locationEditText.getWindowToken(), 0);

            this.widgetLabelEdit.setText(this.selectedLocation.getDisplayName());
        });

        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            // A missing appWidgetId gives 0; with no extras at all the field keeps its earlier
            // value.
            this.widgetId = extras.getInt("appWidgetId", 0);
        }

        return parentView;
    }

    /**
     * Looks up the counter views and routes all six add and subtract buttons to onClick through
     * this fragment, pads the filter panel and its indicator, and binds the hotel filter panel
     * with distance, breakfast and children views hidden.
     */
    public final void bindViews(View view) {

        this.singleValueText = (TextView) view.findViewById(R.id.searchSingleValue);
        this.doubleValueText = (TextView) view.findViewById(R.id.searchDoubleValue);
        this.nightsValueText = (TextView) view.findViewById(R.id.searchNightsValue);

        this.singleAddButton = (TextView) view.findViewById(R.id.searchSingleAddButton);
        this.singleSubButton = (TextView) view.findViewById(R.id.searchSingleSubButton);
        this.doubleAddButton = (TextView) view.findViewById(R.id.searchDoubleAddButton);
        this.doubleSubButton = (TextView) view.findViewById(R.id.searchDoubleSubButton);
        this.nightsAddButton = (TextView) view.findViewById(R.id.searchNightsAddButton);
        this.nightsSubButton = (TextView) view.findViewById(R.id.searchNightsSubButton);


        this.singleAddButton.setOnClickListener(this);
        this.singleSubButton.setOnClickListener(this);
        this.doubleAddButton.setOnClickListener(this);
        this.doubleSubButton.setOnClickListener(this);
        this.nightsAddButton.setOnClickListener(this);
        this.nightsSubButton.setOnClickListener(this);

        Resources res = this.getResources();

        int smallDimension = res.getDimensionPixelSize(R.dimen.small);

        LinearLayoutJalousie jalousie = (LinearLayoutJalousie) view.findViewById(R.id.filterJalousie);
        jalousie.setPadding(smallDimension, 0, smallDimension, 0);
        jalousie.invalidate();

        JalousieListener2 filterBtnListener = new JalousieListener2(this, jalousie);
        jalousie.addJalousieListener(filterBtnListener);

        int largeDimension = res.getDimensionPixelSize(R.dimen.large);
        // smallDimension is reused here for the indicator's vertical padding, unlike its
        // horizontal use above.
        smallDimension = res.getDimensionPixelSize(R.dimen.jolo_margin_vertical_large);

        RelativeLayout layout = (RelativeLayoutIndicator) view.findViewById(R.id.filter_jalousie_indicator);
        layout.setPadding(largeDimension, smallDimension, largeDimension, smallDimension);
        layout.invalidate();

        FilterListener listener = new FilterListener(view);

        // Creating the panel only when null keeps an existing panel and its values when the views
        // are bound again; it is still rebound to the new view below.
        if (this.filterController == null) {
            this.filterController = new HotelFilterPanel(getActivity(), this.filterState);
        }

        this.filterController.bindViews(view);
        this.filterController.hideDistanceViews();
        this.filterController.setBreakfastVisible(false);
        this.filterController.setChangeListener(listener);

        View childrenJalousie = view.findViewById(R.id.children_jalousie);
        // The null check allows layouts without a children section.
        if (childrenJalousie != null) {
            childrenJalousie.setVisibility(View.GONE);
        }

        this.startDaySpinner = (Spinner) view.findViewById(R.id.startDaySpinner);
        // Spinner positions follow the start-day string array; buildState stores the selected
        // position, not the text.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.widget_shortcut_startDays,
                R.layout.view_spinner_item_jolo);
        adapter.setDropDownViewResource(R.layout.view_spinner_drowpdown_item_jolo);
        this.startDaySpinner.setAdapter(adapter);

        this.widgetLabelEdit = (EditText) view.findViewById(R.id.shortcut_name_text);

        this.iconStrip = (TwoWayView) view.findViewById(R.id.shortcut_icon_strip);
    }

    @Override
    public void onAttach(Context activity) {
        // Injection runs before super.onAttach, so injected fields are set before the later
        // view-creation steps use them.
        FragmentInjector2.inject(this, ApplicationComponentHolder.Companion.getInstance());
        super.onAttach(activity);
    }

    /**
     * Each add or subtract changes a counter by one within its bounds, for example add at 98
     * double rooms gives 99 and a further add is ignored; other ids go to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchDoubleAddButton:
                if (this.doubleCount < 99) {
                    setDoubleCount(this.doubleCount + 1);
                }
                break;
            case R.id.searchSingleAddButton:
                if (this.singleCount < 99) {
                    setSingleCount(this.singleCount + 1);
                }
                break;
            case R.id.searchNightsAddButton:
                if (this.nightsCount < 15) {
                    setNightsCount(this.nightsCount + 1);
                }
                break;
            case R.id.searchDoubleSubButton:
                if (this.doubleCount > 0) {
                    setDoubleCount(this.doubleCount - 1);
                }
                break;
            case R.id.searchSingleSubButton:
                if (this.singleCount > 0) {
                    setSingleCount(this.singleCount - 1);
                }
                break;
            case R.id.searchNightsSubButton:
                if (this.nightsCount > 1) {
                    setNightsCount(this.nightsCount - 1);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(18);
        }
        return dialog;
    }

    /**
     * Closing the dialog in any way also closes the host activity; getActivity is null once the
     * fragment is detached.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * At a bound only the blocked direction is disabled and the other button keeps its state;
     * leaving a bound goes through the else branch, which enables both, so 0 to 1 re-enables
     * subtract.
     */
    public final void setDoubleCount(int doubleCount) {
        this.doubleCount = doubleCount;
        this.doubleValueText.setText(String.valueOf(this.doubleCount));
        if (doubleCount == 0) {
            this.doubleSubButton.setEnabled(false);
        } else if (doubleCount == 99) {
            this.doubleAddButton.setEnabled(false);
        } else {
            this.doubleSubButton.setEnabled(true);
            this.doubleAddButton.setEnabled(true);
        }
    }

    /**
     * Same scheme as the room setters with bounds 1 and 15, upper bound checked first; for example
     * 2 to 1 disables subtract and 1 to 2 enables both.
     */
    public final void setNightsCount(int nightsCount) {
        this.nightsCount = nightsCount;
        this.nightsValueText.setText(String.valueOf(this.nightsCount));
        if (this.nightsCount == 15) {
            this.nightsAddButton.setEnabled(false);
        } else if (this.nightsCount == 1) {
            this.nightsSubButton.setEnabled(false);
        } else {
            this.nightsSubButton.setEnabled(true);
            this.nightsAddButton.setEnabled(true);
        }
    }

    /**
     * Single rooms use the same bounds, 0 and 99, as double rooms.
     */
    public final void setSingleCount(int singleCount) {
        this.singleCount = singleCount;
        this.singleValueText.setText(String.valueOf(this.singleCount));
        if (singleCount == 0) {
            this.singleSubButton.setEnabled(false);
        } else if (singleCount == 99) {
            this.singleAddButton.setEnabled(false);
        } else {
            this.singleSubButton.setEnabled(true);
            this.singleAddButton.setEnabled(true);
        }
    }
}
