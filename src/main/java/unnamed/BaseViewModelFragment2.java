/*
 * Wires one editor section between its views, its presentation model and the editor's shared
 * profile holder. When the view is created, the model's properties are bound and pushed into the
 * views. The section then registers with the holder of the nearest ProfileEditFragment, and it
 * unregisters when the view is destroyed. Each observer call goes straight to the presentation
 * model, which reads, compares, validates or writes the profile.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

/**
 * One section of the booking profile editor (orderer, guest, payment, billing address, wishes,
 * confirmation). The section sits in the layout of the ProfileEditFragment and takes part in its
 * profile holder: it shows the profile that the holder gets, tells whether its fields differ from
 * a profile and are valid, and writes them into the profile that is saved.
 *
 * @param <P> the section's presentation model
 */
public abstract class BaseViewModelFragment2<P extends BaseReservationProfilesPresentationModel>
        extends PresentationModelFragment<P> implements ProfileObserver {

    public ViewBindings.BindingRegistry bindingRegistry;
    public ReservationProfileHolder profileHolder;

    /**
     * The section's layout. A section names it by this method or by getLayoutResId.
     */
    public int getLayoutId() {
        // A section that overrides neither this nor getLayoutResId fails with this exception when
        // its layout is asked for.
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Kotlin's synthetic view cache of the section, cleared when its views go.
     */
    public void clearViewCache() {
    }

    @Override
    public void onAttach(Context context) {
        // The section's helpers are injected before the base classes' lifecycle runs.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new registry is made for each view, so bindings of a destroyed view are not reused.
        // refreshAll then fills the fresh views with the model's current values.
        bindingRegistry = new ViewBindings.BindingRegistry();
        bindView(view, bindingRegistry);
        bindingRegistry.refreshAll();
        // Registering last means the holder reaches the section only once its views are bound.
        // With no ProfileEditFragment among the parents, the section is never observed.
        profileHolder = findProfileHolder();
        if (profileHolder != null) {
            profileHolder.addObserver(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, so the holder does not call into a section whose views are
        // gone.
        if (profileHolder != null) {
            profileHolder.removeObserver(this);
            profileHolder = null;
        }
        super.onDestroyView();
    }

    /**
     * The holder of the editor that this section is part of.
     */
    public ReservationProfileHolder findProfileHolder() {
        // Walks up from the direct parent and takes the nearest ProfileEditFragment; its validator
        // field is the holder.
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof ProfileEditFragment) {
                return ((ProfileEditFragment) parent).validator;
            }
        }
        return null;
    }

    /**
     * Binds the model's annotated properties to the section's views. The three names are one
     * chain, so a section overrides the one it likes and calls super.
     */
    @Override
    public void bindView(View view, ViewBindings.BindingRegistry registry) {
        bindViews(view, registry);
    }

    public void bindViews(View view, ViewBindings.BindingRegistry registry) {
        bindPresentationModel(view, registry);
    }

    public void bindPresentationModel(View view, ViewBindings.BindingRegistry registry) {
        // The registry listens to the model before the base binding runs, so property changes from
        // then on reach the views.
        presentationModel.setOnPropertyChangedListener(registry);
        super.bindView(view, registry);
    }

    /**
     * Shows the fields of the profile.
     */
    public void showProfile(MyHrsReservationProfile profile) {
        presentationModel.readFromProfile(profile);
    }

    @Override
    public void onProfileSet(MyHrsReservationProfile profile) {
        showProfile(profile);
    }

    @Override
    public boolean hasChanges(MyHrsReservationProfile profile) {
        return presentationModel.hasChanges(profile);
    }

    /**
     * Ready when the section's input is valid; invalid fields show their errors.
     */
    @Override
    public boolean isReady() {
        return presentationModel.validate();
    }

    @Override
    public void fillProfile(MyHrsReservationProfile profile) {
        presentationModel.writeToProfile(profile);
    }
}
