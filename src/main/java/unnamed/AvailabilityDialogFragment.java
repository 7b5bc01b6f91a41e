/*
 * Lets the user choose check-in and check-out dates, single and double room counts from 0 to 99,
 * and a list of children, then hands the validated choice back through Callback2. Values start
 * from the SearchParameter held by searchHolder and are overridden, key by key, from saved
 * instance state. setSingleCount, setDoubleCount, showDates and updateChildCount keep the values
 * and the widgets in step. Order matters: onCreate creates searchHolder, createContentView binds
 * the views before restoring state into them, and onViewCreated finds or creates the date range
 * selector. On confirm, the validator's status decides between saving the values back to
 * searchHolder and notifying the listener, or showing a matching error dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.components.children.widget.AddedChildrenView;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 可用性对话框
 * 用于：
 * 1、确定入住/离店日期
 * 2、确定双人房数量
 * 3、确定单人房数量
 * 4、添加孩子
 */
public class AvailabilityDialogFragment extends ElementaryDialogFragment implements View.OnClickListener {
    public static final String TAG = "pDb";

    /**
     * Filled by bindViews. The count setters and updateChildCount enable or disable the add and
     * sub buttons to match the current counts.
     */
    public TextView singleAddButton;
    public TextView singleSubButton;
    public TextView singleValue;
    public TextView doubleAddButton;
    public TextView doubleSubButton;
    public TextView doubleValue;
    public TextView childSubButton;
    public TextView childValue;
    public AddedChildrenView childrenView;
    public TextView dateText;

    /**
     * Used once, in onCreate with argument false, to create searchHolder.
     */
    public SearchParameterStore.CurrentLocationFactory searchFactory;

    /**
     * Gives the starting values to restoreState and receives the confirmed values in
     * saveSearchParameters.
     */
    public SearchParameterStore searchHolder;
    /**
     * onClick keeps both within 0 to 99, and restoreState raises singleCount to 1 when both are 0.
     */
    public int singleCount, doubleCount;
    /**
     * Changed in place by childrenListener and by the child sub button, so the list object stays
     * the same across those changes.
     */
    public List<HRSHotelChildAccommodationCriterion> children;
    /**
     * Replaced together in showDates. When either is missing after restoring, the range defaults
     * to today through tomorrow.
     */
    public Calendar fromDate, toDate;
    /**
     * Looked up or created in onViewCreated and released in onDestroyView.
     */
    public DateRangeSelector calendarDialog;

    public SearchValidator validator;

    /**
     * onCancel2 is called from both the cancel button and a dialog cancel. onConfirm is called
     * only after validation accepts the values.
     */
    public interface Callback2 {
        void onCancel2();

        void onConfirm(SearchResult result);
    }

    /**
     * Snapshot of the confirmed values. Its children list is its own: setChildren copies into it
     * and getChildren copies out of it. The two Calendar objects are kept as passed.
     */
    public static class SearchResult {
        public int singleCount;
        public int doubleCount;
        public Calendar fromDate;
        public Calendar toDate;
        public List<HRSHotelChildAccommodationCriterion> children = new ArrayList<>();

        public Calendar getFromDate() {
            return fromDate;
        }

        public Calendar getToDate() {
            return toDate;
        }

        public int getSingleCount() {
            return singleCount;
        }

        public int getDoubleCount() {
            return doubleCount;
        }

        public List<HRSHotelChildAccommodationCriterion> getChildren() {
            return new ArrayList<>(children);
        }

        public void setFromDate(Calendar fromDate) {
            this.fromDate = fromDate;
        }

        public void setToDate(Calendar toDate) {
            this.toDate = toDate;
        }

        public void setSingleCount(int singleCount) {
            this.singleCount = singleCount;
        }

        public void setDoubleCount(int doubleCount) {
            this.doubleCount = doubleCount;
        }

        public void setChildren(List<HRSHotelChildAccommodationCriterion> children) {
            this.children.clear();
            this.children.addAll(children);
        }
    }

    public Callback2 listener;

    /**
     * isChange picks the title and positive button text, while the negative button always gets the
     * cancel string. All three are stored in the arguments under the arg_* keys.
     */
    public static AvailabilityDialogFragment newInstance(Context context, boolean isChange) {
        final AvailabilityDialogFragment dialog = new AvailabilityDialogFragment();

        final Bundle bundle = new Bundle();
        if (isChange) {
            bundle.putString("arg_title", context.getString(R.string.Hotel_Detail_Check_Availability_Title));
            bundle.putString("arg_pos_button_text", context.getString(R.string.Availability_Dialog_Start_Button_Change));
        } else {
            bundle.putString("arg_title", context.getString(R.string.Hotel_Detail_Check_Availability_Button));
            bundle.putString("arg_pos_button_text", context.getString(R.string.Availability_Dialog_Start_Button_Check));
        }
        bundle.putString("arg_neg_button_text", context.getString(R.string.Dialog_cancelButton));
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        FragmentInjector2.inject(this, ((ApplicationComponentHolder.Provider2) null).getInstance());
        super.onAttach(context);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialize layout
        final View v = inflater.inflate(R.layout.detail_availability_dialog_view, container, false);

        // Views must be bound first because restoreState writes the restored values straight into
        // them.
        bindViews(v);

        restoreState(savedInstanceState);

        return v;
    }

    /**
     * Registers this fragment as click listener on the six count buttons and the calendar button.
     * The child add button is kept only as a local because its enabled state is never changed.
     */
    public final void bindViews(View rootView) {
        singleAddButton = (TextView) rootView.findViewById(R.id.searchSingleAddButton);
        singleAddButton.setOnClickListener(this);
        singleSubButton = (TextView) rootView.findViewById(R.id.searchSingleSubButton);
        singleSubButton.setOnClickListener(this);
        doubleAddButton = (TextView) rootView.findViewById(R.id.searchDoubleAddButton);
        doubleAddButton.setOnClickListener(this);
        doubleSubButton = (TextView) rootView.findViewById(R.id.searchDoubleSubButton);
        doubleSubButton.setOnClickListener(this);
        childrenView = (AddedChildrenView) rootView.findViewById(R.id.added_children);
        childValue = (TextView) rootView.findViewById(R.id.searchChildValue);
        final TextView childAddButton = (TextView) rootView.findViewById(R.id.searchChildAddButton);
        childAddButton.setOnClickListener(this);
        childSubButton = (TextView) rootView.findViewById(R.id.searchChildSubButton);
        childSubButton.setOnClickListener(this);
        singleValue = (TextView) rootView.findViewById(R.id.searchSingleValue);
        doubleValue = (TextView) rootView.findViewById(R.id.searchDoubleValue);
        rootView.findViewById(R.id.searchCalendarButton).setOnClickListener(this);
        dateText = (TextView) rootView.findViewById(R.id.chosenDate);
    }

    /**
     * 日历选择完之后的回调
     */
    public final DateRangeSelector.DateRangeListener calendarListener = this::showDates;

    /**
     * Precedence is: the search parameter first, then each key present in savedInstanceState, then
     * defaults for missing counts or dates. Finally the result is pushed to the views.
     */
    public final void restoreState(Bundle savedInstanceState) {
        // restore data and members from the search parameters
        SearchParameter parameter = searchHolder.getSearchParameter();
        children = parameter.getChildren();
        fromDate = parameter.getFromDate();
        toDate = parameter.getToDate();
        singleCount = parameter.getSingleRoomCount();
        doubleCount = parameter.getDoubleRoomCount();

        // try to restore data from savedInstanceState
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("keyChildren")) {
                // onSaveInstanceState saves children as a string from
                // ChildAccommodationUtils.toJson, and they are parsed back here.
                children = ChildAccommodationUtils.parseCriteria(savedInstanceState.getString("keyChildren", ""));
            }

            // 重新加载一下日历
            if (savedInstanceState.containsKey("keyFromDate")) {
                fromDate = Calendar.getInstance();
                fromDate.setTimeInMillis(savedInstanceState.getLong("keyFromDate", 0));
            }
            if (savedInstanceState.containsKey("keyToDate")) {
                toDate = Calendar.getInstance();
                toDate.setTimeInMillis(savedInstanceState.getLong("keyToDate", 0));
            }

            // 重新加载一下单人房双人房
            if (savedInstanceState.containsKey("keySrCount")) {
                singleCount = savedInstanceState.getInt("keySrCount", 1);
            }
            if (savedInstanceState.containsKey("keyDrCount")) {
                doubleCount = savedInstanceState.getInt("keyDrCount", 0);
            }
        }

        // If both counts are 0, one single room is preselected, so the dialog never opens with
        // zero rooms.
        if (singleCount == 0 && doubleCount == 0) {
            setSingleCount(1);
        }

        // 如果没有初始化入住/离店日期
        if (fromDate == null || toDate == null) {
            // A missing date gives a one-night default: fromDate is now, and toDate is the same
            // time plus one day.
            fromDate = Calendar.getInstance();
            toDate = Calendar.getInstance();
            toDate.add(Calendar.DATE, 1);
        }

        showDates(fromDate, toDate);

        // Called even when unchanged, so the number labels and button enabled states match the
        // counts.
        setSingleCount(singleCount);
        setDoubleCount(doubleCount);

        childrenView.setChildren(children);
        // The child count label is read from childrenView, so it can only be updated after the
        // view has received the list.
        updateChildCount();
    }

    /**
     * 显示入住/离店日期
     *
     * @param from
     * @param to
     */
    public final void showDates(final Calendar from, final Calendar to) {
        // Stores the passed Calendar references and renders both dates with their weekday into the
        // Hotel_Search_Date_Pattern string.
        fromDate = from;
        toDate = to;

        String fromString = HotelUtils.formatCalendarWithWeekday(getActivity(), fromDate);
        String toString = HotelUtils.formatCalendarWithWeekday(getActivity(), toDate);
        dateText.setText(getString(R.string.Hotel_Search_Date_Pattern, fromString, toString));
    }

    /**
     * onAttachFragment sets this on each ChildrenDialogFragment. It replaces the contents of the
     * children list rather than the list itself, then refreshes the view and the count.
     */
    public final ChildrenDialogFragment.Listener childrenListener = new ChildrenDialogFragment.Listener() {
        @Override
        public void onChildrenChanged(List<HRSHotelChildAccommodationCriterion> newChildren) {
            children.clear();
            children.addAll(newChildren);
            childrenView.setChildren(children);

            updateChildCount();
        }

        @Override
        public void onOtherChildrenClicked(View viewClickedOnOtherChildrenDialog) {
            // not needed
        }
    };

    @Override
    public void onClick(View v) {
        // Counts move by one and stay within 0 to 99. For example, at singleCount 99 a further add
        // is ignored, and at 0 a sub is ignored.
        switch (v.getId()) {
            case R.id.searchSingleAddButton:
                if (singleCount < 99) {
                    setSingleCount(singleCount + 1);
                }
                break;
            case R.id.searchSingleSubButton:
                if (singleCount > 0) {
                    setSingleCount(singleCount - 1);
                }
                break;
            case R.id.searchDoubleAddButton:
                if (doubleCount < 99) {
                    setDoubleCount(doubleCount + 1);
                }
                break;
            case R.id.searchDoubleSubButton:
                if (doubleCount > 0) {
                    setDoubleCount(doubleCount - 1);
                }
                break;
            case R.id.searchChildAddButton:
                showChildDialog();
                break;
            case R.id.searchChildSubButton:
                // Removes the last child from both the view and the list. updateChildCount then
                // disables this button once the view holds no child.
                childrenView.removeLastChild();
                // remove last
                this.children.remove(this.children.size() - 1);
                updateChildCount();
                break;
            case R.id.searchCalendarButton:
                // The isAdded check stops a second tap from showing the selector again while it is
                // already up. The selector opens on the current range.
                if (!calendarDialog.isAdded()) {
                    calendarDialog.setDates(fromDate, toDate);
                    calendarDialog.show(getFragmentManager(), DateRangeSelector.class.getSimpleName());
                }
                break;
            default:
                // Any other clicked view is passed to the superclass handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onConfirmClicked() {
        // Status -1 or 1 accepts the values, and every other status goes to showValidationError.
        int status = this.validator.validate(this.singleCount, this.doubleCount, this.fromDate, this.toDate, this.children);

        if (status == -1 || status == 1) {
            // The shared search parameter is updated before the listener runs, so it already holds
            // the values the listener receives.
            saveSearchParameters();

            if (this.listener != null) {
                final SearchResult searchResult = new SearchResult();
                searchResult.setFromDate(fromDate);
                searchResult.setToDate(toDate);
                searchResult.setSingleCount(singleCount);
                searchResult.setDoubleCount(doubleCount);
                searchResult.setChildren(children);

                this.listener.onConfirm(searchResult);

                getDialog().dismiss();
            }
        } else {
            showValidationError(status);
        }

        return true;
    }

    /**
     * Statuses 0 and 3 show fixed error messages, and 2 shows GroupTravelContactFragment on the
     * child fragment manager. Statuses 11 to 15 show the message
     * ChildAccommodationUtils.getErrorMessage returns for that status, and any other status shows
     * nothing. Every simple dialog uses the tag dlg_common_alert_dlg on the activity's fragment
     * manager.
     */
    @SuppressLint("SwitchIntDef")
    public final void showValidationError(final int status) {
        switch (status) {
            case 0: {
                // Show info dialog
                new SimpleDialogFragment.Builder()
                        .setTitle(getString(R.string.Dialog_Error_AtLeastOneRoom_Title))
                        .setMessage((CharSequence) getString(R.string.Dialog_Error_AtLeastOneRoom_Message))
                        .setPositiveButtonText(getString(R.string.Dialog_okButton))
                        .enableDismissOnButtonPress()
                        .build().show(getActivity().getSupportFragmentManager(), "dlg_common_alert_dlg");
                break;
            }
            case 2: {
                // Show group traveler hint dialog
                final GroupTravelContactFragment hint = GroupTravelContactFragment.newInstance(getActivity());
                hint.show(getChildFragmentManager(), hint.getTag());
                break;
            }
            case 3: {
                // Show info dialog
                new SimpleDialogFragment.Builder()
                        .setTitle(getString(R.string.Dialog_Error_Title))
                        .setMessage((CharSequence) getString(R.string.Dialog_Error_HotelSearch_InvalidDate))
                        .setPositiveButtonText(getString(R.string.Dialog_okButton))
                        .enableDismissOnButtonPress()
                        .build().show(getActivity().getSupportFragmentManager(), "dlg_common_alert_dlg");
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // show info dialog
                new SimpleDialogFragment.Builder()
                        .setTitle(getActivity().getString(R.string.Dialog_Hint_Title))
                        .setMessage((CharSequence) ChildAccommodationUtils.getErrorMessage(getActivity(), status))
                        .setPositiveButtonText(getString(R.string.Dialog_okButton))
                        .enableDismissOnButtonPress()
                        .build().show(getActivity().getSupportFragmentManager(), "dlg_common_alert_dlg");
                break;
            }
        }
    }

    @Override
    public boolean onCancelClicked() {
        // Dismisses first, then notifies the listener.
        dismiss();

        if (listener != null) {
            listener.onCancel2();
        }

        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled rather than closed through the cancel button, so
        // the listener hears about that path as well.
        if (listener != null) {
            listener.onCancel2();
        }
        super.onCancel(dialog);
    }

    /**
     * 显示孩子设置对话框
     */
    public final void showChildDialog() {
        // Shown through the child fragment manager so that onAttachFragment receives it and wires
        // childrenListener.
        ChildrenDialogFragment.newInstance(getContext())
                .show(getChildFragmentManager().beginTransaction(), ChildrenDialogFragment.class.getSimpleName());
    }

    /**
     * 更新孩子数量
     */
    public final void updateChildCount() {
        // The count comes from childrenView, not from the children list.
        childValue.setText(String.valueOf(childrenView.getChildCount()));

        if (childrenView.getChildCount() == 0) {
            childSubButton.setEnabled(false);
        } else {
            childSubButton.setEnabled(true);
        }
    }

    public final void saveSearchParameters() {
        // Writes the current fields into the holder's parameter and then sets that parameter back
        // on the holder.
        final SearchParameter parameter = searchHolder.getSearchParameter();
        parameter.setFromDate(fromDate);
        parameter.setToDate(toDate);
        parameter.setSingleRoomCount(singleCount);
        parameter.setDoubleRoomCount(doubleCount);
        parameter.setChildren(children);

        searchHolder.setSearchParameter(parameter);
    }

    /**
     * At 0 only the sub button is disabled, and at 99 only the add button is. Any other value
     * enables both, so stepping from 99 to 98 re-enables add.
     */
    public final void setSingleCount(int count) {
        singleCount = count;
        singleValue.setText(String.valueOf(singleCount));

        if (count == 0) {
            singleSubButton.setEnabled(false);
        } else if (count == 99) {
            singleAddButton.setEnabled(false);
        } else {
            singleSubButton.setEnabled(true);
            singleAddButton.setEnabled(true);
        }
    }

    /**
     * Applies the same rules as setSingleCount to the double-room widgets.
     */
    public final void setDoubleCount(int count) {
        doubleCount = count;
        doubleValue.setText(String.valueOf(doubleCount));

        if (count == 0) {
            doubleSubButton.setEnabled(false);
        } else if (count == 99) {
            doubleAddButton.setEnabled(false);
        } else {
            doubleSubButton.setEnabled(true);
            doubleAddButton.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize date picker here
        calendarDialog = (DateRangeSelector) getFragmentManager().findFragmentByTag(DateRangeSelector.class.getSimpleName());
        if (calendarDialog == null) {
            calendarDialog = DateRangeSelector.newInstance(getActivity());
        }
        // Set every time, because a recreated fragment has a new calendarListener object.
        calendarDialog.setListener(calendarListener);
    }

    /**
     * Runs for every child fragment, including a ChildrenDialogFragment restored after recreation,
     * so its listener always points at the current instance.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof ChildrenDialogFragment) {
            ((ChildrenDialogFragment) childFragment).setListener(childrenListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreState reads the search parameter from this holder.
        this.searchHolder = this.searchFactory.create(false);
    }

    /**
     * 保存日期、房间数量和孩子信息
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in restoreState. Dates are stored as milliseconds and children as
        // a string from ChildAccommodationUtils.toJson.
        super.onSaveInstanceState(outState);
        outState.putLong("keyFromDate", fromDate.getTimeInMillis());
        outState.putLong("keyToDate", toDate.getTimeInMillis());
        outState.putInt("keySrCount", singleCount);
        outState.putInt("keyDrCount", doubleCount);
        outState.putString("keyChildren", ChildAccommodationUtils.toJson(children));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (calendarDialog != null) {
            // The selector is released whenever this fragment's view is destroyed.
            calendarDialog.release();
        }
    }

    /**
     * Empty override, so this fragment adds no set-up for the OK button.
     */
    @Override
    public void setupOkButton(View okButton) {
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }
}
