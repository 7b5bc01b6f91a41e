/*
 * Presentation model for a booking mask's loyalty area, where two flags (HRS loyalty and chain
 * loyalty) decide which sections, section titles and overall title the bound layout shows. Each of
 * the two setters stores its flag and fires notifyPropertyChanged for every bound property whose
 * getter reads that flag, so the binding re-reads those getters. The AllLoyaltyProgramCallbacks
 * methods forward to the attached AllLoyaltyProgramView and, while none is attached, return false
 * or null or do nothing. The jalousie expansion and the check mark are separate flags, each with
 * one property of its own.
 */
package com.garnolor.android.reservationmask.loyaltyprograms.presentationmodels;

import com.garnolor.android.R;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.AllLoyaltyProgramCallbacks;
import unnamed.BindingAnnotations;
import unnamed.Preconditions2;

/**
 * Binds to an AllLoyaltyProgramView through the inherited view field, which may be null at any
 * time, so every forwarding call checks it first.
 */
public final class BookingMaskAllLoyaltyProgramPresentationModel extends PresentationModel<BookingMaskAllLoyaltyProgramPresentationModel.AllLoyaltyProgramView> implements AllLoyaltyProgramCallbacks {

    /**
     * Public flags, but writing them directly skips the property notifications, so bound widgets
     * keep stale values until something else notifies.
     */
    public boolean isHRSLoyaltyEnabled;
    public boolean isChainLoyaltyEnabled;
    public boolean isLoyaltyProgramJalousieExpanded;
    public boolean isCheckMarkVisible;
    @Override
    public boolean isChainLoyaltyRequired(final boolean originalValue) {
        // Without a view the answer is false, whatever originalValue was passed.
        return view != null ? view.isChainLoyaltyRequired(originalValue) : false;
    }
    @Override
    public void refresh() {
        if (view != null) {
            view.refresh();
        }
    }

    @BindingAnnotations.BooleanBinding(property = "newLabelVisibility", id = R.id.loyalty_program_show_new_label)
    public final boolean isNewLabelVisible() {
        return isChainLoyaltyEnabled;
    }

    /**
     * Notifies all six properties whose getters read the chain flag, including both section-title
     * visibilities and the combined title.
     */
    public final void setChainLoyaltyEnabled(final boolean isEnabled) {
        isChainLoyaltyEnabled = isEnabled;
        notifyPropertyChanged("loyaltyProgramVisibility");
        notifyPropertyChanged("chainLoyaltyProgramVisibility");
        notifyPropertyChanged("newLabelVisibility");
        notifyPropertyChanged("loyaltyProgramTitle");
        notifyPropertyChanged("hrsLoyaltySectionTitleVisibility");
        notifyPropertyChanged("chainLoyaltySectionTitleVisibility");
    }

    /**
     * Section titles appear only when both programs are on; with a single program, the overall
     * title text names it instead.
     */
    @BindingAnnotations.BooleanBinding(property = "chainLoyaltySectionTitleVisibility", id = R.id.booking_mask_chain_section_title)
    public final boolean isChainSectionTitleVisible() {
        return isHRSLoyaltyEnabled && isChainLoyaltyEnabled;
    }

    @BindingAnnotations.TextBinding(property = "loyaltyProgramTitle", id = R.id.loyalty_programs_title)
    public final String sectionTitleText() {
        // Title choice by example: both flags true gives LoyaltyProgram_Title, only HRS gives the
        // HRS bonus title, and any other case (chain only, or neither) gives the chain title,
        // though with neither the whole section is hidden.
        if (isHRSLoyaltyEnabled && isChainLoyaltyEnabled) {
            return context.getString(R.string.LoyaltyProgram_Title);
        } else {
            return isHRSLoyaltyEnabled
                    ? context.getString(R.string.LoyaltyProgram_HRSBonusProgramTitle)
                    : context.getString(R.string.LoyaltyProgram_ChainLoyaltyProgramTitle);
        }
    }

    /**
     * Notifies the five properties whose getters read the HRS flag.
     */
    public final void setHRSLoyaltyEnabled(final boolean value) {
        isHRSLoyaltyEnabled = value;
        notifyPropertyChanged("loyaltyProgramVisibility");
        notifyPropertyChanged("hrsLoyaltyProgramVisibility");
        notifyPropertyChanged("loyaltyProgramVisibility");
        notifyPropertyChanged("loyaltyProgramTitle");
        notifyPropertyChanged("hrsLoyaltySectionTitleVisibility");
        notifyPropertyChanged("chainLoyaltySectionTitleVisibility");
    }

    @BindingAnnotations.BooleanBinding(property = "chainLoyaltyProgramVisibility", id = R.id.chain_loyalty_program)
    public final boolean isChainLoyaltySectionVisible() {
        return isChainLoyaltyEnabled;
    }

    @BindingAnnotations.BooleanBinding(property = "loyaltyProgramVisibility", id = R.id.loyalty_programs)
    public final boolean isLoyaltySectionVisible() {
        // The outer loyalty container stays visible while at least one program is enabled.
        return isChainLoyaltyEnabled || isHRSLoyaltyEnabled;
    }

    @BindingAnnotations.BooleanBinding(property = "hrsLoyaltyProgramVisibility", id = R.id.hrs_loyalty_program)
    public final boolean isHRSLoyaltySectionVisible() {
        return isHRSLoyaltyEnabled;
    }

    @BindingAnnotations.BooleanBinding(property = "hrsLoyaltySectionTitleVisibility", id = R.id.booking_mask_hrs_loyalty_program_section_title)
    public final boolean isHRSSectionTitleVisible() {
        return isHRSLoyaltyEnabled && isChainLoyaltyEnabled;
    }

    @BindingAnnotations.BooleanBinding(property = "checkMarkVisibility", id = R.id.booking_mask_chain_loyalty_program_checkmark)
    public final boolean isCheckMarkVisible() {
        return isCheckMarkVisible;
    }

    public final void setCheckMarkVisible(final boolean value) {
        isCheckMarkVisible = value;
        notifyPropertyChanged("checkMarkVisibility");
    }

    /**
     * The getter and setter share this property and view id, so an expand or collapse is applied
     * with animation.
     */
    @BindingAnnotations.AnimatedBinding(property = "loyaltyProgramJalousieExpanded", id = R.id.loyalty_programs, withAnimation = true)
    public final boolean isLoyaltyProgramJalousieExpanded() {
        return isLoyaltyProgramJalousieExpanded;
    }

    @BindingAnnotations.AnimatedBinding(property = "loyaltyProgramJalousieExpanded", id = R.id.loyalty_programs, withAnimation = true)
    public final void setLoyaltyProgramJalousieExpanded(final boolean value) {
        isLoyaltyProgramJalousieExpanded = value;
        notifyPropertyChanged("loyaltyProgramJalousieExpanded");
    }

    @Override
    public void showBonusCards(final List<? extends BonusCard> bonusCards, final String preselectedBonusCardType) {
        // Both arguments are required before forwarding, even when no view is attached and the
        // call is dropped.
        Preconditions2.checkParameterNotNull(bonusCards, "bonusCards");
        Preconditions2.checkParameterNotNull(preselectedBonusCardType, "preselectedBonusCardType");

        if (view != null) {
            view.showBonusCards(bonusCards, preselectedBonusCardType);
        }
    }

    @Override
    public BonusCard getBonusCard() {
        // Returns null while no view is attached, so callers must handle a missing card.
        return view != null ? view.getBonusCard() : null;
    }

    @Override
    public ChainBonusCard getChainBonusCard() {
        return view != null ? view.getChainBonusCard() : null;
    }


    /**
     * Implemented by the screen that owns the actual card widgets; the model only relays these
     * calls.
     */
    public interface AllLoyaltyProgramView {
        void showBonusCards(final List<? extends BonusCard> bonusCards, final String preselectedBonusCardType);
        boolean isChainLoyaltyRequired(final boolean value);
        void refresh();
        BonusCard getBonusCard();
        ChainBonusCard getChainBonusCard();
    }

}
