/*
 * Holds the editable card fields and their error texts for the payment part of a reservation
 * profile, and ties each one to a view through binding annotations. readFromProfile loads the
 * fields through the notifying setters and keeps the profile. isCcNumberChanged and
 * isOtherCardDetailsChanged compare the current fields with that profile through
 * CommonUtils.bothEmptyOrEqual. validate combines those two checks with the optional
 * CreditCardRequirement callback to decide which errors to set. writeToProfile copies the card
 * back only when the number differs.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.payment;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.CreditCardExpiry;
import unnamed.CreditCardValidator;
import unnamed.StringUtils;

/**
 * Edits the payment card part of a reservation profile. The profile passed to readFromProfile is the
 * baseline for every "changed" check in this class.
 */
public final class PaymentDetailsPresentationModel
		extends BaseReservationProfilesPresentationModel<PaymentDetailsPresentationModel.CreditCardRequirement> {

	/**
	 * Current field values as the view last set them; any of them may be null or blank, and
	 * isEmpty treats both alike.
	 */
	public String ccType;
	public String ccNumber;
	public String ccValidUntil;
	public String ccOwner;
	/**
	 * Set only by readFromProfile; while it is null, the change checks compare every field against
	 * null.
	 */
	public MyHrsReservationProfile myHrsOriginalReservationProfile;
	/**
	 * Error texts shown through the error bindings, null meaning no error; the number, owner and
	 * type setters clear their own error, while setCcValidUntil leaves ccValidUntilError as it is.
	 */
	public String ccNumberError;
	public String ccTypeError;
	public String ccValidUntilError;
	public String ccOwnerError;

	@Override
	public void writeToProfile(MyHrsReservationProfile profile) {
		// When the number differs from the stored one, all four card fields are written together
		// with the changed flag set, the expiry going through normalizeExpiry first.
		if (isCcNumberChanged()) {
			profile.setCreditCardNumber(ccNumber);
			profile.setCreditCardOwner(ccOwner);
			profile.setCreditCardType(ccType);
			profile.setCreditCardValidUntil(CreditCardExpiry.INSTANCE.normalizeExpiry(ccValidUntil));
			profile.setCreditCardChanged(true);
		} else {
			// Otherwise the number is written as empty and the flag cleared, while owner, type and
			// expiry on the passed profile are not touched.
			profile.setCreditCardNumber("");
			profile.setCreditCardChanged(false);
		}
	}

	@Override
	public void readFromProfile(MyHrsReservationProfile profile) {
		// Going through the setters fires a property change per field and clears the number, owner
		// and type errors; a non-null type is needed to clear the type error.
		setCcNumber(profile.getCreditCardNumber());
		setCcOwner(profile.getCreditCardOwner());
		setCcType(profile.getCreditCardType());
		setCcValidUntil(profile.getCreditCardValidUntil());

		// Kept as the baseline for isCcNumberChanged and isOtherCardDetailsChanged, so right after
		// readFromProfile neither reports a change.
		myHrsOriginalReservationProfile = profile;
	}

	@Override
	public boolean hasChanges(MyHrsReservationProfile profile) {
		// The argument is ignored; changes are measured against the profile given to readFromProfile.
		return isCcNumberChanged() || isOtherCardDetailsChanged();
	}

	@Override
	public boolean validate() {
		boolean hasErrorInAtLeastOneField = false;

		// Format checks run only for a newly entered, non-blank number; an unchanged or cleared
		// number skips them.
		if (isCcNumberChanged()) {
			if (!isEmpty(ccNumber)) {
				// The four checks are independent, so one call can flag number, type, owner and
				// expiry at the same time.
				if (!CreditCardValidator.isValidCardNumber(ccNumber)) {
					setCcNumberError(context.getString(R.string.edit_profile_error_cc_number_invalid));
					hasErrorInAtLeastOneField = true;
				}

				if (isEmpty(ccType)) {
					setCcTypeError(context.getString(R.string.edit_profile_error_cc_type_required));
					hasErrorInAtLeastOneField = true;
				}

				if (isEmpty(ccOwner)) {
					setCcOwnerError(context.getString(R.string.edit_profile_error_cc_holder_required));
					hasErrorInAtLeastOneField = true;
				}


				if (!CreditCardExpiry.INSTANCE.isValidExpiry(ccValidUntil)) {
					setCcValidUntilError(context.getString(R.string.CreditCard_InvalidValidityDate));
					hasErrorInAtLeastOneField = true;
				}
			}
		}

		// The number is required as soon as any other card detail is filled in
		if (isEmpty(ccNumber) && !(isEmpty(ccOwner) && isEmpty(ccValidUntil) && isEmpty(ccType))) {
			setCcNumberError(context.getString(R.string.edit_profile_error_cc_number_required));
			hasErrorInAtLeastOneField = true;
		}

		// An unchanged number is the stored one and has to be entered again
		if (isOtherCardDetailsChanged() && !isCcNumberChanged()) {
			if (!isEmpty(ccNumber)) {
				setCcNumberError(context.getString(R.string.edit_profile_error_reenter_cc_number));
				hasErrorInAtLeastOneField = true;
			}
		}

		// The callback may be null. When it asks for the number, a stored number that was not
		// re-entered is rejected even if nothing else changed.
		if (callback != null && callback.isCardNumberRequired()) {
			if (!isCcNumberChanged() && !isEmpty(ccNumber)) {
				setCcNumberError(context.getString(R.string.edit_profile_error_reenter_cc_number));
				hasErrorInAtLeastOneField = true;
			}
		}

		// Errors are only set here, never cleared, so a message stays until that field's setter
		// runs or setXxxError(null) is called.
		return !hasErrorInAtLeastOneField;
	}

	/**
	 * The null test comes first, so StringUtils.isBlank is only called with a value.
	 */
	private static boolean isEmpty(String value) {
		return value == null || StringUtils.isBlank(value);
	}

	/**
	 * With no stored profile, the entered number is compared with null.
	 */
	public final boolean isCcNumberChanged() {
		return !CommonUtils.bothEmptyOrEqual(ccNumber, myHrsOriginalReservationProfile == null
				? null : myHrsOriginalReservationProfile.getCreditCardNumber());
	}

	/**
	 * True if any of type, expiry or owner differs from the stored profile; the number is not part
	 * of this check.
	 */
	public final boolean isOtherCardDetailsChanged() {
		return !(
				CommonUtils.bothEmptyOrEqual(ccType,
						myHrsOriginalReservationProfile == null ? null : myHrsOriginalReservationProfile.getCreditCardType()) &&
						CommonUtils.bothEmptyOrEqual(ccValidUntil,
								myHrsOriginalReservationProfile == null ? null : myHrsOriginalReservationProfile.getCreditCardValidUntil()) &&
						CommonUtils.bothEmptyOrEqual(ccOwner, myHrsOriginalReservationProfile == null ?
								null : myHrsOriginalReservationProfile.getCreditCardOwner())
		);
	}

	/**
	 * Getter and setter carry the same binding id and property name for the card number view.
	 */
	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_number, property = "ccNumber")
	public final String getCcNumber() {
		return ccNumber;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_number, property = "ccNumber")
	public final void setCcNumber(final String ccNumber) {
		this.ccNumber = ccNumber;
		// Any edit to the number clears its error, including a required or re-enter error set by
		// validate.
		setCcNumberError(null);
		notifyPropertyChanged("ccNumber");
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_holder, property = "ccOwner")
	public final String getCcOwner() {
		return ccOwner;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_holder, property = "ccOwner")
	public final void setCcOwner(final String ccOwner) {
		this.ccOwner = ccOwner;
		setCcOwnerError(null);
		notifyPropertyChanged("ccOwner");
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_valid_until, property = "ccValidUntil")
	public final String getCcValidUntil() {
		return ccValidUntil;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_credit_card_valid_until, property = "ccValidUntil")
	public final void setCcValidUntil(final String ccValidUntil) {
		this.ccValidUntil = ccValidUntil;
		notifyPropertyChanged("ccValidUntil");
	}

	/**
	 * Error bindings sit only on the getters; each error setter notifies under the property name
	 * its annotation uses.
	 */
	@BindingAnnotations.ErrorBinding(id = 2131297282, property = "ccNumberError")
	public final String getCcNumberError() {
		return ccNumberError;
	}

	public final void setCcNumberError(String ccNumberError) {
		this.ccNumberError = ccNumberError;
		notifyPropertyChanged("ccNumberError");
	}

	@BindingAnnotations.ErrorBinding(id = R.id.txtview_credit_card_type_error, property = "ccTypeError")
	public final String getCcTypeError() {
		return ccTypeError;
	}

	public final void setCcTypeError(final String ccTypeError) {
		this.ccTypeError = ccTypeError;
		notifyPropertyChanged("ccTypeError");
	}

	@BindingAnnotations.ErrorBinding(id = R.id.hrsreservationprofileeditview_credit_card_valid_until, property = "ccValidUntilError")
	public final String getCcValidUntilError() {
		return ccValidUntilError;
	}

	public final void setCcValidUntilError(String ccValidUntilError) {
		this.ccValidUntilError = ccValidUntilError;
		notifyPropertyChanged("ccValidUntilError");
	}

	@BindingAnnotations.ErrorBinding(id = 2131296951, property = "ccOwnerError")
	public final String getCcOwnerError() {
		return ccOwnerError;
	}

	public final void setCcOwnerError(String ccOwnerError) {
		this.ccOwnerError = ccOwnerError;
		notifyPropertyChanged("ccOwnerError");
	}

	/**
	 * Unlike the other fields, ccType has no binding annotation here.
	 */
	public final String getCcType() {
		return ccType;
	}

	public final void setCcType(final String ccType) {
		this.ccType = ccType;
		// Setting the type to null keeps any existing type error.
		if (this.ccType != null) {
			setCcTypeError(null);
		}
		notifyPropertyChanged("ccType");
	}

	/**
	 * Type of the callback validate consults; when isCardNumberRequired returns true, an unchanged
	 * stored number is rejected.
	 */
	public interface CreditCardRequirement {

		boolean isCardNumberRequired();
	}
}
