/*
 * A fragment that shows the loyalty program list through a LoyaltyProgramsListPresentationModel.
 * Dependencies are injected in onAttach. A restored model gets this fragment as its listener.
 * onViewCreated then fills the model with the tablet flag and the active programs and binds the
 * view. A click finds the tapped card in the grid by its position and hands the card's transition
 * marker to the hosting LoyaltyProgramsActivity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.R;
import com.garnolor.android.myhrs.account.loyaltyprograms.LoyaltyProgramsActivity;
import com.garnolor.android.myhrs.account.loyaltyprograms.list.LoyaltyProgramsListPresentationModel;

/**
 * The first screen of the loyalty programs: a card for each program the app offers. A tap on a
 * card opens that program's details, with the card as the shared element.
 */
public class SettingsHolder extends PresentationModelFragment<LoyaltyProgramsListPresentationModel>
        implements LoyaltyProgramsListListener {

    /**
     * Set by injectDependencies in onAttach; it is null until then.
     */
    public LoyaltyProgramProvider loyaltyProgramProvider;

    public static SettingsHolder newInstance() {
        return new SettingsHolder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs first, because onViewCreated reads the program provider.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public LoyaltyProgramsListPresentationModel createPresentationModel() {
        return new LoyaltyProgramsListPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loyalty_programs;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // The listener is set again after each restore, so clicks on a restored model still reach
        // this fragment.
        presentationModel.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tablet flag must be set before clicks, because onLoyaltyProgramClicked chooses the
        // marker view id by it.
        presentationModel.setTablet(HotelUtils.isTablet(getActivity()));
        presentationModel.setLoyaltyPrograms(loyaltyProgramProvider.getActivePrograms());
        ViewBindings.BindingRegistry registry = new ViewBindings.BindingRegistry();
        bindView(view, registry);
        // Pushes the model's current values into the bound views once.
        registry.refreshAll();
    }

    @Override
    public void onLoyaltyProgramClicked(String programType, int position) {
        // position is used as a child index of bonusCardsGrid, so the grid's children must follow
        // the list order; getView() is only non-null while the view exists.
        ViewGroup cards = getView().findViewById(R.id.bonusCardsGrid);
        View card = cards.getChildAt(position);
        // Tablet and phone card layouts use different marker ids.
        View pivot = card.findViewById(presentationModel.isTablet ? R.id.transitionMarkerTablet : R.id.transitionMarker);
        ((LoyaltyProgramsActivity) getActivity()).openFragment(programType, pivot);
    }
}
