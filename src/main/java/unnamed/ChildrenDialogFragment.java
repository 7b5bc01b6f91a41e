/*
 * Builds its layout in code: an age picker, three radio buttons, and cancel and OK buttons. On OK
 * it reads the current children, appends the picked child, hands the whole list to the listener
 * and dismisses; cancel only dismisses. The current children come from JSON text in the arguments
 * when it was put there, otherwise from a copy of the parent availability dialog's list, otherwise
 * from an empty list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.garnolor.android.R;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a child to the search: the user picks the child's age (0 to 17) and where the child
 * sleeps (in the parents' bed, in an extra bed or in a separate room). The listener gets the
 * children with the new one added at the end. The children so far come from the arguments, or
 * from the availability dialog that shows this one.
 */
public class ChildrenDialogFragment extends DialogFragment {

    /**
     * Argument key for the children as JSON; whether the key is present decides where the current
     * children come from.
     */
    public static final String ARG_CHILDREN = "arg_children";

    /**
     * Set by setListener; when it is null, confirm still dismisses but tells no one.
     */
    public Listener listener;
    public NumberPicker agePicker;
    public RadioGroup accommodationGroup;

    /**
     * The context is not used; the empty arguments bundle is what lets the two-argument overload
     * put the children into it.
     */
    public static ChildrenDialogFragment newInstance(Context context) {
        ChildrenDialogFragment fragment = new ChildrenDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static ChildrenDialogFragment newInstance(Context context, List<HRSHotelChildAccommodationCriterion> children) {
        ChildrenDialogFragment fragment = newInstance(context);
        // Keeps the children as JSON text in the arguments, which the fragment framework keeps
        // across recreation.
        fragment.getArguments().putString(ARG_CHILDREN, ChildAccommodationUtils.toJson(children));
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final List<HRSHotelChildAccommodationCriterion> getCurrentChildren() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_CHILDREN)) {
            return ChildAccommodationUtils.parseCriteria(args.getString(ARG_CHILDREN));
        }
        // Reached only when the arguments hold no children, as after the one-argument newInstance;
        // the parent's list is copied, so adding to the result leaves the parent dialog unchanged.
        if (getParentFragment() instanceof AvailabilityDialogFragment) {
            return new ArrayList<>(((AvailabilityDialogFragment) getParentFragment()).children);
        }
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        agePicker = new NumberPicker(context);
        agePicker.setMinValue(0);
        agePicker.setMaxValue(17);
        root.addView(agePicker);

        accommodationGroup = new RadioGroup(context);
        addAccommodation(context, R.id.in_parents_bed, R.string.Search_Child_InParentsBed);
        addAccommodation(context, R.id.extra_bed, R.string.Search_Child_ExtraBed);
        addAccommodation(context, R.id.separate_room, R.string.Search_Child_SeparateRoom);
        // A button is checked from the start and a radio group cannot be unchecked by the user, so
        // buildChild always sees one of the three ids.
        accommodationGroup.check(R.id.in_parents_bed);
        root.addView(accommodationGroup);

        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.Dialog_cancelButton);
        cancelButton.setOnClickListener(v -> dismiss());
        Button okButton = new Button(context);
        okButton.setText(R.string.Dialog_okButton);
        okButton.setOnClickListener(this::confirm);
        // Zero width with weight 1 gives each of the two buttons half of the row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    /**
     * Must run after accommodationGroup is created, since it adds to that group.
     */
    public final void addAccommodation(Context context, int id, int label) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(label);
        accommodationGroup.addView(button);
    }

    /**
     * The child as picked: a separate room has no accommodation, as in AddedChildView.
     */
    public final HRSHotelChildAccommodationCriterion buildChild() {
        HRSHotelChildAccommodationCriterion child = new HRSHotelChildAccommodationCriterion();
        child.setChildAge(agePicker.getValue());
        // Any id other than the two beds leaves the accommodation unset; for example age 5 with
        // the extra bed gives age 5 and "childExtraBed".
        int checked = accommodationGroup.getCheckedRadioButtonId();
        if (checked == R.id.in_parents_bed) {
            child.setChildAccommodation("parentsBed");
        } else if (checked == R.id.extra_bed) {
            child.setChildAccommodation("childExtraBed");
        }
        return child;
    }

    /**
     * The new child always goes last: with two children already, the listener gets three with the
     * new one at index 2.
     */
    public final void confirm(View okButton) {
        List<HRSHotelChildAccommodationCriterion> children = getCurrentChildren();
        children.add(buildChild());
        if (listener != null) {
            listener.onChildrenChanged(children);
        }
        dismiss();
    }

    /**
     * An abstract class rather than an interface, so a listener overrides only onChildrenChanged.
     */
    public abstract static class Listener {
        public abstract void onChildrenChanged(List<HRSHotelChildAccommodationCriterion> newChildren);

        /**
         * A hook for a listener that offers more choices than this dialog; nothing by default.
         */
        public void onOtherChildrenClicked(View viewClickedOnOtherChildrenDialog) {
        }
    }
}
