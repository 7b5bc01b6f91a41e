/*
 * Shows a full-screen data protection consent screen and takes itself away once the user has made
 * a choice. onAttach injects dependencies and keeps the host as a DataProtectionListener if the
 * host implements it. Each onResume either tracks the screen while the user has neither accepted
 * nor declined, or removes this fragment and notifies the listener. Agree and disagree clicks come
 * back from the presentation model, record the choice through dataProtection and notify the
 * listener. bindView adds a "more information" link, and findCachedView remembers view lookups by
 * id until onDestroyView clears them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.dataprotection.DataProtectionFullScreenPresentationModel;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DataProtectionFragment extends PresentationModelFragment<DataProtectionFullScreenPresentationModel> implements DataProtectionFullScreenPresentationModel.Callbacks {
    /**
     * Null when the host context does not implement DataProtectionListener, so every notification
     * checks for null first.
     */
    public DataProtectionListener listener;
    public DialogHelper dataProtection;
    public TrackingManager trackingManager;
    /**
     * Raw map from view id to View, created lazily by findCachedView and emptied in onDestroyView.
     */
    public HashMap viewCache;

    public static final DataProtectionFullScreenPresentationModel accessPresentationModel(DataProtectionFragment fragment) {
        return fragment.presentationModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.data_protection_full_screen_fragment;
    }

    @Override
    public DataProtectionFullScreenPresentationModel createPresentationModel() {
        return new DataProtectionFullScreenPresentationModel();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before onCreate and onResume
        // can use them.
        this.inject();
        super.onAttach(context);
        DataProtectionListener contextListener;
        if (context instanceof DataProtectionListener) {
            contextListener = (DataProtectionListener)context;
        } else {
            contextListener = null;
        }

        listener = contextListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment stays on screen only while no decision exists, and the screen is tracked on
        // each resume in that state.
        if (!this.dataProtection.hasAccepted() && !this.dataProtection.hasDeclined()) {
            this.trackingManager.trackScreen("Cookie Banner", this.getActivity());
            return;
        }
        // Each step of the removal is null-checked; if any is missing, the removal is skipped but
        // the listener is still notified below.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction.remove(this);
                    transaction.commit();
                }
            }
        }

        // The listener is told after the removal has been committed; commit only schedules the
        // transaction, so the fragment may still be attached at this moment.
        DataProtectionListener dataProtectionListener = this.listener;
        if (dataProtectionListener != null) {
            dataProtectionListener.onDataProtectionDone();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewBindings.BindingRegistry registry = new ViewBindings.BindingRegistry();
        this.bindView(view, registry);
        ((DataProtectionFullScreenPresentationModel)this.presentationModel).setCallbacks(this);
    }

    @Override
    public void onSettingsClicked() {
        this.dataProtection.openSettings();
    }

    @Override
    public void onAgreeClicked() {
        // Unlike onResume, this path notifies the listener without removing the fragment itself.
        this.dataProtection.accept((Activity)this.getActivity());
        DataProtectionListener dataProtectionListener = this.listener;
        if (dataProtectionListener != null) {
            dataProtectionListener.onDataProtectionDone();
        }

    }

    @Override
    public void onDisagreeClicked() {
        // Declining follows the same route as agreeing: record the choice, then notify the
        // listener if there is one.
        this.dataProtection.decline();
        DataProtectionListener dataProtectionListener = this.listener;
        if (dataProtectionListener != null) {
            dataProtectionListener.onDataProtectionDone();
        }

    }

    @Override
    public void bindView(View rootView, ViewBindings.BindingRegistry registry) {
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        Intrinsics.checkParameterIsNotNull(registry, "onPropertyChangedListener");
        super.bindView(rootView, registry);
        ((DataProtectionFullScreenPresentationModel)this.presentationModel).setOnPropertyChangedListener(registry);
        // The button's text is made clickable through LinkSpan, with a FinishedCallback bound to
        // this fragment as the handler.
        LinkSpan.addLink((TextView)this.findCachedView(R.id.moreInformationButton), this.getString(R.string.DataProtection_Dialog_Button_MoreInformation), new FinishedCallback(this));
        registry.refreshDirty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views from the destroyed hierarchy from being returned once a
        // new view is created.
        this.clearViewCache();
    }

    /**
     * The id is autoboxed as the map key. On a miss the root view is searched and the result is
     * stored even when findViewById returns null. Without a root view, null is returned and
     * nothing is cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public interface DataProtectionListener {
        void onDataProtectionDone();
    }
}
