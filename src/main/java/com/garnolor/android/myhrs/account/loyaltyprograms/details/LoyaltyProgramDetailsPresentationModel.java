/*
 * Holds the editable fields of one bonus card for a bound form. loadInitialBonusCard copies a card
 * in through the setters. The text setters trim input and reset every error flag once the card
 * becomes empty. The save click ends in one of three results: nothing to save, a newly built card,
 * or errors. validateBonusCard writes the three error flags, which drive both the error texts and
 * the focus properties, and fires change events so the view reads them again.
 */
package com.garnolor.android.myhrs.account.loyaltyprograms.details;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import unnamed.BonusCardListener;
import unnamed.BonusCardUtils;
import unnamed.CommonUtils;
import unnamed.TextChecker;

/**
 * <p/>
 * Model used to determine bonus card details
 */
public class LoyaltyProgramDetailsPresentationModel extends PresentationModel<BonusCardListener>
{

	/** FIELDS **/

	public String  bonusCardType;
	public String  bonusCardNumber;
	public String  bonusCardFirstName;
	public String  bonusCardLastName;
	/**
	 * Each error flag backs two bound properties: its error text and the focus of its field.
	 */
	public boolean hasBonusCardError;
	public boolean hasBonusCardFirstNameError;
	public boolean hasBonusCardLastNameError;
	public boolean isLoadingVisible = false;
	public MyHrsProfile profileToSave;
	/**
	 * Stays null until loadInitialBonusCard runs. While it is null, hasBonusCardChanged can only
	 * return true for empty input.
	 */
	public BonusCard initialBonusCard;

	/** LOGIC **/

	public void loadInitialBonusCard(final BonusCard bonusCard)
	{
		initialBonusCard = bonusCard;
		bonusCardType = bonusCard.getType();
		// Goes through the setters so loaded values are trimmed and stale errors are cleared, the
		// same as typed input. The type is assigned directly. bonusCard must not be null.
		setBonusCardNumber(bonusCard.getNumber());
		setBonusCardFirstName(bonusCard.getFirstName());
		setBonusCardLastName(bonusCard.getLastName());
	}

	public final BonusCard buildBonusCard()
	{
		// Builds a new card from the current field values each call and never touches
		// initialBonusCard. The save path, the empty check and the change check all use it.
		BonusCard bonusCard = new BonusCard(bonusCardType);
		bonusCard.setNumber(this.bonusCardNumber);
		bonusCard.setFirstName(this.bonusCardFirstName);
		bonusCard.setLastName(this.bonusCardLastName);
		return bonusCard;
	}

	@BindingAnnotations.OnClick(id = R.id.saveButton)
	public void bindSaveButtonClicked()
	{
		// The listener hears of every click before the outcome. Empty or unchanged input passes
		// null to showBonusCard. Only input that validates builds a new card. Otherwise the error
		// flags are already set when showError runs.
		listener.hideBonusCard();

		if (hasBonusCardChanged())
		{
			listener.showBonusCard(null);
		}
		else if (validateBonusCard())
		{
			// Reached only after validateBonusCard returned true. That call has already reset all
			// three error flags and fired their events, so errors from an earlier attempt are
			// gone.
			listener.showBonusCard(buildBonusCard());
		}
		else
		{
			listener.showError();
		}
	}

	/** GETTER / SETTER **/

	@BindingAnnotations.Text(id = R.id.loyaltyCardNumber, property = "loyaltyCardNumber")
	public String getBonusCardNumber()
	{
		return this.bonusCardNumber;
	}

	@BindingAnnotations.Focus(id = R.id.loyaltyCardNumber, property = "loyaltyCardNumberFocus")
	public boolean hasCardNumberFocus()
	{
		// Focus follows the error flag, so the first invalid field can take focus once
		// validateBonusCard fires the focus properties.
		return hasBonusCardError;
	}

	@BindingAnnotations.Text(id = R.id.loyaltyCardNumber, property = "loyaltyCardNumber")
	public void setBonusCardNumber(String bonusCardNumber)
	{
		// clearErrorsIfEmpty runs after every edit. If the user erases the last filled field, all
		// error messages disappear.
		this.bonusCardNumber = trimToNull(bonusCardNumber);
		clearErrorsIfEmpty();
	}

	public String getBonusCardType()
	{
		return bonusCardType;
	}

	public void setBonusCardType(String bonusCardType)
	{
		this.bonusCardType = bonusCardType;
	}

	@BindingAnnotations.Text(id = R.id.loyaltyCardLastName, property = "loyaltyCardLastName")
	public String getBonusCardLastName()
	{
		return this.bonusCardLastName;
	}

	@BindingAnnotations.Focus(id = R.id.loyaltyCardLastName, property = "loyaltyCardLastNameFocus")
	public boolean hasCardLastNameFocus()
	{
		return hasBonusCardLastNameError;
	}

	@BindingAnnotations.Text(id = R.id.loyaltyCardLastName, property = "loyaltyCardLastName")
	public void setBonusCardLastName(String bonusCardLastName)
	{
		this.bonusCardLastName = trimToNull(bonusCardLastName);
		clearErrorsIfEmpty();
	}

	@BindingAnnotations.Text(id = R.id.loyaltyCardFirstName, property = "loyaltyCardFirstName")
	public String getBonusCardFirstName()
	{
		return this.bonusCardFirstName;
	}

	@BindingAnnotations.Focus(id = R.id.loyaltyCardFirstName, property = "loyaltyCardFirstNameFocus")
	public boolean hasCardFirstNameFocus()
	{
		return hasBonusCardFirstNameError;
	}

	@BindingAnnotations.Text(id = R.id.loyaltyCardFirstName, property = "loyaltyCardFirstName")
	public void setBonusCardFirstName(String bonusCardFirstName)
	{
		this.bonusCardFirstName = trimToNull(bonusCardFirstName);
		clearErrorsIfEmpty();
	}

	public MyHrsProfile getProfileToSave()
	{
		return profileToSave;
	}

	public void setProfileToSave(MyHrsProfile profileToSave)
	{
		this.profileToSave = profileToSave;
	}

	@BindingAnnotations.ErrorText(id = R.id.bonusCardError, property = "hasBonusCardError")
	public String getBonusCardError()
	{
		return getErrorMessage(hasBonusCardError, R.string.LoyaltyProgram_CardNumber_Error);
	}

	public final String getErrorMessage(final boolean hasValidCardError, final int resourceId)
	{
		// Returning null hides the error view. context comes from the PresentationModel base.
		return hasValidCardError ? context
				.getString(resourceId) : null;
	}

	public void setHasBonusCardError(boolean hasBonusCardError)
	{
		this.hasBonusCardError = hasBonusCardError;
		// The event name matches the ErrorText property on getBonusCardError, so the binder reads
		// the message again.
		firePropertyChange("hasBonusCardError");
	}

	@BindingAnnotations.ErrorText(id = R.id.bonusCardFirstNameError, property = "hasBonusCardFirstNameError")
	public String getBonusCardFirstNameError()
	{
		return getErrorMessage(hasBonusCardFirstNameError, R.string.General_Error_FirstName);
	}

	public void setHasBonusCardFirstNameError(boolean hasBonusCardFirstNameError)
	{
		this.hasBonusCardFirstNameError = hasBonusCardFirstNameError;
		firePropertyChange("hasBonusCardFirstNameError");
	}

	@BindingAnnotations.ErrorText(id = R.id.bonusCardLastNameError, property = "getBonusCardLastNameError")
	public String getBonusCardLastNameError()
	{
		return getErrorMessage(hasBonusCardLastNameError, R.string.General_Error_LastName);
	}

	public void setBonusCardLastNameError(boolean hasBonusCardLastNameError)
	{
		this.hasBonusCardLastNameError = hasBonusCardLastNameError;
		// This flag uses the property name "getBonusCardLastNameError", the same one its ErrorText
		// annotation declares. The two must change together.
		firePropertyChange("getBonusCardLastNameError");
	}

	@BindingAnnotations.Enabled(id = R.id.saveButton, property = "saveButtonEnabled")
	public boolean isSaveButtonEnabled()
	{
		return !isLoadingVisible;
	}

	@BindingAnnotations.Visible(id = R.id.loadingProgress, property = "loadingVisible")
	public boolean isLoadingVisible()
	{
		return isLoadingVisible;
	}

	public void setLoadingVisible(boolean isLoadingVisible)
	{
		this.isLoadingVisible = isLoadingVisible;

		// Both events fire because isSaveButtonEnabled derives from the same flag. For example,
		// true shows the progress view and disables save.
		firePropertyChange("loadingVisible");
		firePropertyChange("saveButtonEnabled");
	}

	public final String trimToNull(String string)
	{
		// null stays null; any other value comes back with surrounding whitespace removed.
		return string != null ? string.trim() : null;
	}

	public boolean hasInitialBonusCard()
	{
		return initialBonusCard != null;
	}

	/**
	 * <p>Checks whether the entered data is empty or unchanged.</p>
	 *
	 * @return {@code true} if {@link BonusCardUtils#isEmpty} returns {@code true} for the current values or
	 *         if the current values are identical to the loaded {@link #initialBonusCard} model.
	 *         False otherwise.
	 */
	public boolean hasBonusCardChanged()
	{
		BonusCard bonusCardCopy = buildBonusCard();

		// Compares trimmed current values with the loaded card. Example: initial number "123" and
		// typed " 123 " with the same names give true, so save reports null.
		boolean bonusCardNotChanged = initialBonusCard != null
				&& CommonUtils.areEqual(initialBonusCard.getNumber(), this.bonusCardNumber)
				&& CommonUtils.areEqual(initialBonusCard.getFirstName(), this.bonusCardFirstName)
				&& CommonUtils.areEqual(initialBonusCard.getLastName(), this.bonusCardLastName);
		return BonusCardUtils.isEmpty(bonusCardCopy) || bonusCardNotChanged;
	}

	public final boolean validateBonusCard()
	{

		// Card number validity depends on bonusCardType. The two names only go through the shared
		// name check.
		hasBonusCardError = !TextChecker.isValidCardNumber(bonusCardNumber, bonusCardType);
		hasBonusCardFirstNameError = !BonusCardUtils.isValidName(bonusCardFirstName);
		hasBonusCardLastNameError = !BonusCardUtils.isValidName(bonusCardLastName);

		// The fields already hold the new values. The setters assign them again so that each one
		// fires its change event.
		setHasBonusCardError(hasBonusCardError);
		setBonusCardLastNameError(hasBonusCardLastNameError);
		setHasBonusCardFirstNameError(hasBonusCardFirstNameError);

		// Focus events fire after the error events, because each focus getter reads the flag just
		// updated.
		firePropertyChange("loyaltyCardNumberFocus");
		firePropertyChange("loyaltyCardLastNameFocus");
		firePropertyChange("loyaltyCardFirstNameFocus");
		return !hasBonusCardError && !hasBonusCardFirstNameError && !hasBonusCardLastNameError;
	}

	public final void clearErrorsIfEmpty()
	{

		// Only clears flags; it never sets one. Non-empty input keeps its errors until the next
		// validation.
		if (BonusCardUtils.isEmpty(buildBonusCard()))
		{
			setHasBonusCardError(false);
			setHasBonusCardFirstNameError(false);
			setBonusCardLastNameError(false);
		}
	}

}
