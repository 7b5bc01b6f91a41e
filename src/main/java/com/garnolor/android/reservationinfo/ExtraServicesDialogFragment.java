/*
 * Shows a list of extra services as tappable rows and reports the key of the tapped one. The
 * Builder stores the list and a cancelable flag in the fragment arguments, and onCreate reads them
 * back. createContentView inflates the layout and adds one row per service. Each row's tag carries
 * its key, so onClick can hand it to onServiceTapped. The receiver is chosen at tap time: the
 * explicit listener first, then the hosting activity, then the target fragment; when none exists,
 * the tap dismisses the dialog.
 */
package com.garnolor.android.reservationinfo;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.ClickListeners;
import unnamed.ColorResolver;
import unnamed.DrawableTintHelper;
import unnamed.ExtraServicesController;
import unnamed.HotelUtils;
import unnamed.TextStyler;
import unnamed.TrackingManager;

public class ExtraServicesDialogFragment extends BaseDialogFragment {
    public LinearLayout itemsContainer;
    public List<ExtraServiceModel> extraServices;
    public LayoutInflater layoutInflater;
    public Listener listener;
    public View rootView;
    /**
     * Filled by createServiceView, one entry per key. A duplicate key overwrites the earlier
     * entry, while both rows stay in the container.
     */
    public final HashMap<String, View> viewsByKey = new HashMap<>();

    public interface Listener {
        void onExtraServiceSelected(String key);
    }

    public static class Builder extends SimpleDialogFragment.AbstractBuilder<ExtraServicesDialogFragment, Builder> {
        public ArrayList<ExtraServiceModel> extraServicesList = null;
        public boolean cancelable = true;

        public Builder setExtraServices(List<ExtraServiceModel> list) {
            // Copied into an ArrayList because putParcelableArrayList in createArguments takes
            // one. If this is never called, the argument stays null and the dialog shows no rows.
            this.extraServicesList = new ArrayList<>(list);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @Override
        public Bundle createArguments() {
            Bundle createArguments = super.createArguments();
            createArguments.putParcelableArrayList("arg_extra_services_list", this.extraServicesList);
            createArguments.putBoolean("arg_cancelable", this.cancelable);
            return createArguments;
        }

        @Override
        public ExtraServicesDialogFragment createFragment() {
            return new ExtraServicesDialogFragment();
        }
    }

    @Override
    public void bindViews(View view) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The explicit listener is cleared in onDismiss and is not stored in the arguments. The
     * activity and then the target fragment are therefore tried as fallbacks, and null is returned
     * only when none of the three implements Listener.
     */
    public final Listener findListener() {
        Listener listener = this.listener;
        if (listener != null) {
            return listener;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof Listener) {
            return (Listener) activity;
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof Listener) {
            return (Listener) targetFragment;
        }
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.jolo_dialog_reservation_information_extra_services, viewGroup, false);
        this.layoutInflater = inflater;
        // rootView and layoutInflater are assigned first because addServiceViews does nothing
        // while either of them is null.
        addServiceViews();
        return this.rootView;
    }

    @Override
    public void onClick(View view) {
        // A click is acted on only when the view's tag is a String. A row built from a model whose
        // key is null gets a null tag, so tapping it does nothing.
        if (view.getTag() instanceof String) {
            onServiceTapped((String) view.getTag());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.extraServices = arguments.getParcelableArrayList("arg_extra_services_list");
            // The dialog stays cancelable when the argument is missing, which matches the
            // Builder's default.
            setCancelable(arguments.getBoolean("arg_cancelable", true));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // After a dismiss, findListener can reach only the activity or target-fragment fallbacks.
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.getInstance().trackScreen("Booking Confirmation Additional Services", getActivity());
    }

    public final void onServiceTapped(String key) {
        Listener findListener = findListener();
        if (findListener != null) {
            findListener.onExtraServiceSelected(key);
        } else {
            // With no receiver, the tap closes the dialog instead of leaving rows on screen that
            // do nothing.
            dismiss();
        }
    }

    public final void addServiceViews() {
        if (this.rootView != null && this.layoutInflater != null) {
            this.itemsContainer = (LinearLayout) this.rootView.findViewById(R.id.extra_services_dialog_items_container);
            List<ExtraServiceModel> list = this.extraServices;
            if (list != null) {
                for (ExtraServiceModel extraServiceModel : list) {
                    this.itemsContainer.addView(createServiceView(this.layoutInflater, extraServiceModel));
                }
            }
        }
    }

    public final TextView createServiceView(LayoutInflater inflater, ExtraServiceModel extraServiceModel) {
        // The row is inflated with itemsContainer as parent but not attached, so it gets the
        // container's layout params while addServiceViews does the actual adding.
        TextView textView = (TextView) inflater.inflate(R.layout.jolo_textview_extra_service, this.itemsContainer, false);
        if (HotelUtils.isNotPhone(textView.getContext())) {
            TextStyler.d(textView, R.style.Jolo_TextAp_Dyn_Small_DarkBlue);
        }
        textView.setText(extraServiceModel.getLabel());
        // This first sets the icon from the resource id. It is then replaced by the drawable
        // returned from DrawableTintHelper.wrap, which is the one that receives the color state
        // list.
        textView.setCompoundDrawablesWithIntrinsicBounds(extraServiceModel.getIconResId(), 0, 0, 0);
        textView.setClickable(true);
        textView.setOnClickListener(ClickListeners.of(this));
        textView.setTag(extraServiceModel.getKey());
        // tint the icon with the same color state list as the text
        Drawable drawable = DrawableTintHelper.wrap(ColorResolver.c(getContext(), extraServiceModel.getIconResId()));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ColorStateList colorStateList = ColorResolver.b(getContext(), R.color.extra_service_color);
        DrawableTintHelper.setTintList(drawable, colorStateList);
        textView.setTextColor(colorStateList);
        // Both controller calls receive the finished row, so the label, icon, tint, click listener
        // and tag are already in place.
        ExtraServicesController.assignViewId(extraServiceModel, textView);
        ExtraServicesController.updateServiceView(textView, extraServiceModel);
        this.viewsByKey.put(extraServiceModel.getKey(), textView);
        return textView;
    }
}
