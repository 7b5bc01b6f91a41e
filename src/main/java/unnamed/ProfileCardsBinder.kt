/*
 * Supplies the account screen's cards to the binding base class, one annotated method per card id,
 * each returning the CardItems to show. The two delegated properties turn assignments into
 * notifyPropertyChanged calls. The names they notify are the same strings as the property values
 * in the annotations below, which links each change to one bound method. Every card's click
 * listener is built with this binder and wrapped by ClickListeners.wrap.
 */
package unnamed

import com.garnolor.android.R
import com.garnolor.android.common.widget.FullScreenCardsLayout

class ProfileCardsBinder(viewModel: CorporateConfigViewModel, val navigationHandler: AccountDialogNavigator) : PropertyBinder<CorporateConfigViewModel>(viewModel) {

    /**
     * Assigning it runs the block, which notifies only the visibility property bound to the bonus
     * program card.
     */
    var isLoyaltyProgramsCardShown: Boolean by PropertyDelegate<Boolean> {
        arrayOf("PROPERTY_PROFILE_SETTINGS_CARD_VISIBILITY").forEach {
            notifyPropertyChanged(it)
        }
    }
    /**
     * Assigning any Unit value notifies all five card properties at once, one for each BindCards
     * method in this class.
     */
    var updateBindings by PropertyDelegate<Unit> {
        arrayOf("PROPERTY_PROFILE_SETTINGS_CARD", "PROPERTY_BOOKING_PROFILES_CARD", "PROPERTY_SMART_HOTEL_CARD",
                "PROPERTY_PROFILE_BONUS_PROGRAMS_CARD", "PROPERTY_PROFILE_LOGOUT_CARD").forEach {
            notifyPropertyChanged(it)
        }
    }

    /**
     * Bound to PROPERTY_PROFILE_SETTINGS_CARD_VISIBILITY, the only name isLoyaltyProgramsCardShown
     * notifies; it returns the stored flag unchanged.
     */
    @BindingAnnotations.BindVisibility(id = R.id.my_account_card_bonus_program, property = "PROPERTY_PROFILE_SETTINGS_CARD_VISIBILITY")
    fun isBonusProgramsCardVisible(): Boolean {
        return isLoyaltyProgramsCardShown
    }

    @BindingAnnotations.BindCards(id = R.id.my_account_card_bonus_program, property = "PROPERTY_PROFILE_BONUS_PROGRAMS_CARD")
    fun bindBonusProgramsCard(): List<FullScreenCardsLayout.CardItem> {
        return listOf((FullScreenCardsLayout.CardItem.Builder())
                .icon(R.drawable.ic_bonus_program)
                .title(R.string.LoyaltyProgram_HRSBonusProgramTitle)
                .onClick(ClickListeners.wrap(PresenterClickListener(this)))
                .build())
    }

    @BindingAnnotations.BindCards(id = R.id.my_account_card_booking_profiles, property = "PROPERTY_BOOKING_PROFILES_CARD")
    fun bindBookingProfilesCard(): List<FullScreenCardsLayout.CardItem> {
        return listOf((FullScreenCardsLayout.CardItem.Builder())
                .icon(R.drawable.ic_booking_profile)
                .title(R.string.menu_bookingprofiles)
                .description(R.string.MyHRS_Account_Booking_Profiles_Description)
                .onClick(ClickListeners.wrap(BookingProfilesClickListener(this)))
                .build())
    }

    /**
     * The only card with a title resource and the only one returning two items: personal details
     * first, then access data.
     */
    @BindingAnnotations.BindCards(titleId = R.string.my_account_card_account_title, id = R.id.my_account_card_account_settings, property = "PROPERTY_PROFILE_SETTINGS_CARD")
    fun bindProfileSettingsCard(): List<FullScreenCardsLayout.CardItem> {
        return listOf((FullScreenCardsLayout.CardItem.Builder())
                .icon(R.drawable.ic_personal_details)
                .title(R.string.MyHRS_Account_Edit_Personal_Details)
                .onClick(ClickListeners.wrap(PersonalDetailsClickListener(this)))
                .build(),
                (FullScreenCardsLayout.CardItem.Builder())
                        .icon(R.drawable.ic_login_details)
                        .title(R.string.MyHRS_Account_Edit_Access_Data)
                        .onClick(ClickListeners.wrap(AccessDataClickListener(this)))
                        .build())
    }

    @BindingAnnotations.BindCards(id = R.id.my_account_card_smarthotel, property = "PROPERTY_SMART_HOTEL_CARD")
    fun bindSmartHotelCard(): List<FullScreenCardsLayout.CardItem> {
        return listOf((FullScreenCardsLayout.CardItem.Builder())
                .icon(R.drawable.ic_smarthotel)
                .title(R.string.smarthotel_information_screen_title)
                .onClick(ClickListeners.wrap(ActionClickListener(this)))
                .build()
        )
    }

    /**
     * Also sets an icon color, which no other card here does.
     */
    @BindingAnnotations.BindCards(id = R.id.my_account_card_logout, property = "PROPERTY_PROFILE_LOGOUT_CARD")
    fun bindLogoutCard(): List<FullScreenCardsLayout.CardItem> {
        return listOf((FullScreenCardsLayout.CardItem.Builder())
                .icon(R.drawable.ic_sign_out)
                .title(R.string.MyHRS_Account_Sign_Out_Title)
                .iconColor(R.color.ic_sign_out_red)
                .onClick(ClickListeners.wrap(LogoutClickListener(this)))
                .build())
    }

    /**
     * Shown through Presenter with the binder's context, not through navigationHandler.
     */
    fun showLogoutSuccessMessage() {
        Presenter.showMessage(context, R.string.MyHRS_LogOut_Success)
    }

    /**
     * The string resource is resolved here, so the navigator receives finished text.
     */
    fun showMessage(messageId: Int) {
        navigationHandler.showLogoutWarning(context.getString(messageId))
    }

}
