/*
 * Lets the user pick a cost center by walking a tree of CorporateCostCenters through a chain of
 * dialog-mode spinners, one per level. Each spinner lists a node's children behind a prompt item
 * at position 0. Picking an item sets currentCenter to that child, drops any deeper spinners and
 * appends a spinner for the child's own children. The chosen position at each level is kept in
 * selectedPositions, saved to the bundle and replayed by restoreState to rebuild the chain. The
 * positive button is enabled once a named leaf is reached, or always when the dialog is not
 * mandatory, and confirming passes currentCenter to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class CostCenterDialogFragment extends BaseDialogFragment {

    public static final String TAG = "kQb";

    public CorporateProfileManager costCenterProvider;
    public ViewGroup container;
    /**
     * The most recently picked node; addCostCenterSpinner builds the next level from its children,
     * and it is null when the prompt was the last choice.
     */
    public CorporateCostCenters currentCenter;
    public CostCenterListener listener;
    /**
     * When true, the positive button stays disabled until a named leaf is picked.
     */
    public boolean mandatory;
    /**
     * Maps each shown spinner to the id of the node it lists. onItemSelected parses that id as the
     * spinner's level index, and removeSpinnersAfter matches it against level numbers, so ids and
     * levels must stay in step.
     */
    public HashMap<Spinner, String> spinnerCenterIds;
    /**
     * Chosen position per level, counting the prompt as 0, so a value n refers to child n-1; this
     * is the list saved to the bundle.
     */
    public ArrayList<Integer> selectedPositions;
    /**
     * Position chosen in each adapter, kept in the sorted map's key order; removeSpinnersAfter
     * rebuilds selectedPositions from it.
     */
    public SortedMap<CostCenterSpinnerAdapter, Integer> adapterPositions;

    public CostCenterDialogFragment() {
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Appends a spinner for the children of currentCenter; it adds nothing and returns null when
     * CostCenterIndex gives no name list for that node.
     */
    public final Spinner addCostCenterSpinner() {
        List costCenterNames1 = CostCenterIndex.getCostCenterNames(currentCenter);
        Spinner spinner = createSpinner(currentCenter, costCenterNames1);
        if (spinner != null) {
            container.addView(spinner, spinner.getLayoutParams());
        }

        return spinner;
    }

    /**
     * Builds the root-level spinner from the provider's tree and selects the given position; it
     * returns null when there is no provider or no tree.
     */
    public final Spinner addSpinnerAt(int position) {
        if (costCenterProvider != null) {
            CorporateCostCenters corporateCostCenters = costCenterProvider.getCostCenters();

            if (corporateCostCenters != null) {
                List costCenterNames = CostCenterIndex.getCostCenterNames(corporateCostCenters);
                Spinner spinner = createSpinner(corporateCostCenters, costCenterNames);

                if (spinner != null) {
                    container.addView(spinner, spinner.getLayoutParams());
                    spinner.setSelection(position);
                }

                return spinner;
            }
        }

        return null;
    }

    /**
     * Returns null when choices is null. The prompt is inserted into the caller's list at index 0,
     * shifting every name down by one, which is why picked positions are reduced by one before
     * indexing children. Each spinner gets its own listener, so its first selection event is
     * ignored separately.
     */
    public final Spinner createSpinner(CorporateCostCenters costCenters, List<String> choices) {
        Spinner spinner;

        if (choices != null) {
            spinner = new Spinner(getContext(), Spinner.MODE_DIALOG);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int spinnerTopMargin = (int) getActivity().getResources().getDimension(R.dimen.medium);
            layoutParams.topMargin = spinnerTopMargin;

            spinner.setLayoutParams(layoutParams);
            choices.add(0, getActivity().getString(R.string.Booking_CostCenter_Info_Text));
            CostCenterSpinnerAdapter costCenterSpinnerAdapter = new CostCenterSpinnerAdapter(getActivity().getApplicationContext(), R.layout.jolo_view_simple_spinner_item, choices, costCenters);

            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            spinner.setAdapter(costCenterSpinnerAdapter);
            spinnerCenterIds.put(spinner, costCenters.getId());
        } else {
            spinner = null;
        }

        return spinner;

    }

    /**
     * Treats a missing or empty saved selection, or a current node with no child list, as nothing
     * to replay. In that case it builds a fresh root spinner at the prompt, records position 0 for
     * it and returns true, so restoreState skips the replay.
     */
    public final boolean handleEmptySelection(ArrayList<Integer> selectedPositions) {
        if (selectedPositions == null || selectedPositions.size() == 0 || currentCenter != null && currentCenter.getChildren() == null) {
            Spinner spinner = addSpinnerAt(0);
            CostCenterSpinnerAdapter adapter = (CostCenterSpinnerAdapter) spinner.getAdapter();
            adapterPositions.put(adapter, 0);

            return true;
        }

        return false;
    }

    public final boolean isSelectionComplete() {
        // A node with an empty but non-null child list does not count as complete; only a null
        // child list plus a non-empty name does.
        return currentCenter != null && currentCenter.getChildren() == null && !TextUtils.isEmpty(currentCenter.getName());
    }

    public final void notifySelection() {
        if (listener != null && currentCenter != null) {
            listener.onCostCenterSelected(currentCenter);
        }

    }

    public final void onCostCenterPicked(boolean removeLowerSpinners, int currentSpinnerIndex, CostCenterSpinnerAdapter adapter, int itemSelected) {
        // Position 0 is the prompt, so choosing it clears the selection and, in a mandatory
        // dialog, disables the positive button; the existing spinners stay in place.
        if(itemSelected == 0) {
            currentCenter = null;
            updateButtonState(isSelectionComplete());

        } else {
            // The position is appended here; when lower spinners are dropped, removeSpinnersAfter
            // rebuilds the list from adapterPositions.
            selectedPositions.add(itemSelected);
            adapterPositions.put(adapter, itemSelected);

            // Subtracting one skips the prompt, so item 3 maps to child index 2.
            currentCenter = adapter.getCenters().getChildren().get(itemSelected - 1);
            // Lower levels are removed before the new spinner is added, so the chain ends at the
            // picked node.
            if(removeLowerSpinners) {
                removeSpinnersAfter(currentSpinnerIndex);
            }

            addCostCenterSpinner();
            updateButtonState(isSelectionComplete());
        }
    }

    // Removes the spinners of all levels below the given one and rebuilds the selection from the remaining adapters.
    public final void removeSpinnersAfter(int currentSpinnerIndex) {
        Set<Spinner> spinners = spinnerCenterIds.keySet();
        // Removals go to a copy, because removing from spinnerCenterIds while iterating its key
        // set would throw ConcurrentModificationException; the copy replaces the map afterwards.
        HashMap<Spinner, String> spinnerCenterIdsCopy = new HashMap<>(spinnerCenterIds);
        int removeSpinnersAtIndex = currentSpinnerIndex + 1;

        // Covers each level from the one after currentSpinnerIndex up to the last, with the size
        // read once before any removal. With three spinners and index 0, the spinners whose node
        // ids are "1" and "2" are removed.
        for (int i = this.spinnerCenterIds.size(); removeSpinnersAtIndex < i; ++removeSpinnersAtIndex) {
            for (Spinner spinner : spinners) {
                CostCenterSpinnerAdapter adapter = (CostCenterSpinnerAdapter) spinner.getAdapter();
                if (adapter.getCenters().getId().equals(removeSpinnersAtIndex + "")) {
                    container.removeView(spinner);
                    spinnerCenterIdsCopy.remove(spinner);
                    if (adapter.getPosition() < selectedPositions.size()) {
                        // An Integer argument selects remove(Object), so the first entry equal to
                        // that position is removed, not the entry at that index.
                        selectedPositions.remove(adapterPositions.get(adapter));
                        adapterPositions.remove(adapter);
                    }
                    continue;
                }
            }
        }

        adapterPositions = Collections.synchronizedSortedMap(adapterPositions);
        spinnerCenterIds = new HashMap<>(spinnerCenterIdsCopy);
        // The list is rebuilt from the surviving adapters, in the sorted map's key order.
        selectedPositions.clear();
        Iterator entries = adapterPositions.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            selectedPositions.add((Integer) entry.getValue());
        }

    }

    /**
     * Replays saved positions top-down, each step descending from the node picked one level above.
     * For a saved list [2, 1], the root spinner selects 2 and currentCenter becomes root child 1,
     * whose spinner selects 1. After the loop, currentCenter moves to that node's child 0.
     */
    public final void restoreState(Bundle savedInstanceState) {
        ArrayList<Integer> restoredSelection = savedInstanceState.getIntegerArrayList("key.costcenters.selection");
        // Every adapter is recreated below, so positions recorded for the old ones are discarded
        // first.
        adapterPositions.clear();
        if(!handleEmptySelection(restoredSelection)) {
            selectedPositions.clear();
            if (restoredSelection != null) {
                int selectedPosition = 0;
                int size = restoredSelection.size();

                for (int j = 0; j < size; j++) {
                    selectedPosition = restoredSelection.get(j).intValue();
                    Spinner spinner;
                    CostCenterSpinnerAdapter adapter;

                    if (j == 0) {
                        spinner = addSpinnerAt(selectedPosition);
                        adapter = (CostCenterSpinnerAdapter) spinner.getAdapter();
                        adapterPositions.put(adapter, selectedPosition);
                        selectedPositions.add(Integer.valueOf(selectedPosition));
                        currentCenter = adapter.getCenters();
                    } else {
                        int previousIndex = restoredSelection.get(j - 1).intValue();
                        if (currentCenter.getChildren() != null) {
                            // The previous level's position minus one skips the prompt entry.
                            currentCenter = currentCenter.getChildren().get(previousIndex - 1);
                        }

                        spinner = addCostCenterSpinner();
                        if (spinner != null) {
                            adapter = (CostCenterSpinnerAdapter) spinner.getAdapter();
                            adapterPositions.put(adapter, selectedPosition);
                            selectedPositions.add(Integer.valueOf(selectedPosition));
                            spinner.setSelection(selectedPosition);
                        }
                    }
                }

                // After the loop, currentCenter is the node listed by the last spinner, and its
                // saved position selects the child actually chosen.
                if (currentCenter.getChildren() != null && currentCenter.getChildren().size() >= 1) {
                    currentCenter = currentCenter.getChildren().get(selectedPosition - 1);
                }

                // If the chosen node still has children, an empty next-level spinner is added so
                // the user can continue.
                if (currentCenter != null && currentCenter.getChildren() != null && currentCenter.getChildren().size() > 0) {
                    addCostCenterSpinner();
                    updateButtonState(isSelectionComplete());
                }
            }

            updateButtonState(isSelectionComplete());
        }
    }

    public final void updateButtonState(boolean isSelectionComplete) {
        setPositiveButtonEnabled(isSelectionComplete || !mandatory);
    }

    @Override
    public void onAttach(Context context) {
        ApplicationComponentHolder.Provider provider = null;
        ComponentInjector.inject(this, provider.getInstance());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These collections are created once per fragment instance, while spinnerCenterIds is
        // recreated with each content view.
        selectedPositions = new ArrayList<>();
        adapterPositions = new TreeMap<>();
        if(getArguments() != null) {
            // Without this argument the dialog stays optional.
            mandatory = getArguments().getBoolean("arg_mandatory", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Spinners are only detached from the container; the maps keep their entries.
        Set<Spinner> spinners = spinnerCenterIds.keySet();
        Iterator<Spinner> spinnerIterator = spinners.iterator();

        while(spinnerIterator.hasNext()) {
            Spinner spinner = spinnerIterator.next();
            container.removeView(spinner);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Nothing is saved for an empty selection, so restoreState then reads null and builds a
        // fresh root spinner.
        if(selectedPositions != null && selectedPositions.size() > 0) {
            bundle.putIntegerArrayList("key.costcenters.selection", selectedPositions);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on container and spinnerCenterIds having been set in createContentView. Without
        // saved state, a root spinner is shown at the prompt.
        currentCenter = costCenterProvider.getCostCenters();
        if(savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            addSpinnerAt(0);
        }
    }

    public static CostCenterDialogFragment newInstance(Context context, boolean isMandatory) {
        CostCenterDialogFragment dialogFragment = new CostCenterDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg_title", context.getString(R.string.Booking_CostCenter_Info_Title));
        arguments.putString("arg_neg_button_text", context.getString(R.string.Menu_Cancel));
        arguments.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
        // Of these arguments, only arg_mandatory is read in this class, in onCreate.
        arguments.putBoolean("arg_mandatory", isMandatory);
        dialogFragment.setArguments(arguments);

        return dialogFragment;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_cost_center, viewGroup,false);
        container = (ViewGroup) view.findViewById(R.id.cost_center_selection_container);
        spinnerCenterIds = new HashMap<>();
        // Before any selection exists, the button starts enabled only for an optional dialog.
        setPositiveButtonEnabled(!mandatory);

        return view;
    }

    @Override
    public boolean onNegativeClicked() {
        dismiss();

        return true;
    }

    @Override
    public boolean onPositiveClicked() {
        // notifySelection does nothing while currentCenter is null, so confirming after choosing
        // the prompt only closes the dialog.
        notifySelection();
        dismiss();

        return true;
    }

    public void setListener(CostCenterListener listener) {
        this.listener = listener;
    }

    public interface CostCenterListener {
        void onCostCenterSelected(CorporateCostCenters prices);
    }

    /**
     * One instance per spinner; it turns a selection into onCostCenterPicked, using the spinner's
     * level taken from spinnerCenterIds.
     */
    public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        // The spinner reports a selection as soon as its adapter is set; that first event is skipped.
        public boolean ignoreFirstSelection = true;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(!ignoreFirstSelection) {
                Spinner spinner = (Spinner) parent;
                String itemSelectedIdentifier = spinnerCenterIds.get(spinner);
                CostCenterSpinnerAdapter adapter = (CostCenterSpinnerAdapter) spinner.getAdapter();

                if (!TextUtils.isEmpty(itemSelectedIdentifier) && adapter != null) {
                    try {
                        Integer currentSpinnerIndex = Integer.parseInt(itemSelectedIdentifier);

                        // A pick on any spinner but the last must discard the deeper levels first;
                        // with three spinners, a pick on level 0 removes levels 1 and 2.
                        boolean removeLowerSpinners = currentSpinnerIndex != (spinnerCenterIds.size() - 1);
                        onCostCenterPicked(removeLowerSpinners, currentSpinnerIndex, adapter, position);


                    } catch (NumberFormatException e) {
                        // An id that is not a number is logged, and the pick is ignored.
                        DebugLog.logErrorWithThrowable(getLogTag(), "NodeType.nodeTypePositionKey is not parsable", e);
                    }
                }
            } else {
                ignoreFirstSelection = false;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }
}
