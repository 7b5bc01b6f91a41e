/*
 * Holds a corporate payment setup for a booking screen, groups its options by group key, and
 * tracks a selected group and a selected option by index. setPaymentOptions rebuilds the groups,
 * clears the loading and error flags and picks default indices, then tells the string listener
 * which properties changed; setLoading and setError flip the same two flags. Selection changes
 * reach the SelectionCallback given at construction as the selected group's option plus, where
 * relevant, the selected option. Indices are stored unchecked, and the getters return null when an
 * index is outside the current list.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorporatePaymentPresenter {
    /**
     * Null until setPaymentOptions gets a non-null value; order follows the first appearance of
     * each group key.
     */
    public List<PaymentOptionGroup> groups;
    /**
     * Not range-checked when set; getSelectedGroupOption guards the bounds instead.
     */
    public int selectedGroupIndex;
    public int selectedOptionIndex;
    public final SelectionCallback callback;
    /**
     * Optional; notifyListener skips the call while this is null.
     */
    public StringCallback listener;
    public CorporatePaymentOptions paymentOptions;
    public boolean hasError;
    public boolean loading;

    public interface SelectionCallback {
        void onSelectionChanged(final CorporatePaymentOption option, final CorporatePaymentOption rateOption);
    }

    public CorporatePaymentPresenter(final SelectionCallback callback) {
        this.callback = callback;
    }

    public List<PaymentOptionGroup> getGroups() {
        return groups;
    }

    public List<CorporatePaymentOption> getOptionList() {
        if (null != paymentOptions) {
            return paymentOptions.getPaymentOptions();
        }
        return null;
    }

    public int getSelectedGroupIndex() {
        return selectedGroupIndex;
    }

    public CorporatePaymentOption getSelectedGroupOption() {
        // An index of -1 or one past the end yields null instead of throwing.
        if (null != groups && selectedGroupIndex >= 0 && selectedGroupIndex < groups.size()) {
            return groups.get(selectedGroupIndex).getOption();
        }
        return null;
    }

    public CorporatePaymentOption getSelectedOption() {
        // An option is returned only when the options object reports an option selection, even if
        // the index is valid.
        if (null != paymentOptions && paymentOptions.hasOptionSelection()) {
            final ArrayList<CorporatePaymentOption> options = paymentOptions.getPaymentOptions();
            if (null != options && selectedOptionIndex >= 0 && selectedOptionIndex < options.size()) {
                return options.get(selectedOptionIndex);
            }
        }
        return null;
    }

    public int getSelectedOptionIndex() {
        return selectedOptionIndex;
    }

    /**
     * False when groups is null or holds two or more groups; otherwise compares the single group's
     * option key with "paymentAtHotel".
     */
    public final boolean isOnlyPaymentAtHotel() {
        // If there is only option payment at hotel
        return groups != null
                && groups.size() == 1
                && "paymentAtHotel".equals(groups.get(0).getOption().getGroupKey());
    }

    /**
     * @return True if the only payment option is a personal credit card
     */
    public final boolean isOnlyPersonalCreditCard() {
        // Get all payment options
        List<CorporatePaymentOption> pOptions = getOptionList();
        // If there is only 1 payment option
        return pOptions != null
                && pOptions.size() == 1
                && "personalCreditCard".equals(pOptions.get(0).getType());
    }

    /**
     * Same result as isNotLoading; both invert the loading flag.
     */
    public boolean isIdle() {
        return !loading;
    }

    public boolean isNotLoading() {
        return !loading;
    }

    /**
     * An error hides the selection outright; otherwise it is hidden in two cases: a single
     * "paymentAtHotel" group with no selectable options, or that group with exactly one option of
     * type "personalCreditCard". Groups come from getAllPaymentOptions while the option list comes
     * from getPaymentOptions, so the two checks look at different lists.
     */
    public boolean isSelectionHidden() {
        if (hasError) {
            return true;
        }

        // True if only payment at hotel is configured and there are no payment options
        boolean isPayHotel = false;
        if (isOnlyPaymentAtHotel()) {
            // Get all payment options
            List<CorporatePaymentOption> pOptions = getOptionList();
            isPayHotel = CommonUtils.isEmptyCollection(pOptions);
        }

        // True if only payment at hotel and a single personal credit card are configured
        boolean isPersonalCreditCard = isOnlyPaymentAtHotel() && isOnlyPersonalCreditCard();

        return isPayHotel || isPersonalCreditCard;
    }

    public void notifySelectedGroupChanged() {
        callback.onSelectionChanged(getSelectedGroupOption(), null);
    }

    public void notifyGroupIfUnset() {
        // Fires only before any options were set and while neither loading nor failed, so a later
        // load does not trigger it.
        if (null == paymentOptions && !loading && !hasError) {
            callback.onSelectionChanged(getSelectedGroupOption(), null);
        }
    }

    public void setError() {
        // Loading is cleared here and error is cleared in setLoading, so these two setters never
        // leave both flags true.
        hasError = true;
        loading = false;

        // The listener matches on these property names as strings, so renaming one breaks the
        // listener.
        notifyListener("hasError");
        notifyListener("isVisible");
    }

    public void setLoading() {
        loading = true;
        hasError = false;

        notifyListener("isLoading");
    }

    public void notifySelectedGroupRefresh() {
        callback.onSelectionChanged(getSelectedGroupOption(), null);
    }

    public void notifySelectionChanged() {
        callback.onSelectionChanged(getSelectedGroupOption(), getSelectedOption());
    }

    public boolean hasError() {
        return hasError;
    }

    public boolean hasGroups() {
        return !hasError && groups != null && !groups.isEmpty();
    }

    public boolean hasPaymentOptions() {
        // Needs no error, a selection-enabled options object, and a non-null, non-empty option
        // list.
        return !hasError && paymentOptions != null && paymentOptions.hasOptionSelection() && paymentOptions.getPaymentOptions() != null && !paymentOptions.getPaymentOptions().isEmpty();
    }

    /**
     * Return whether the view is in a loading state.
     */
    public boolean isLoading() {
        return loading;
    }

    public void setSelectedGroupIndex(int index, boolean notifyOnChange) {
        this.selectedGroupIndex = index;
        if (notifyOnChange) {
            callback.onSelectionChanged(getSelectedGroupOption(), null);
        }
    }

    public void setSelectedOptionIndex(int index, boolean notifyOnChange) {
        this.selectedOptionIndex = index;
        if (notifyOnChange) {
            callback.onSelectionChanged(getSelectedGroupOption(), getSelectedOption());
        }
    }

    /**
     * Returns the index of the first group whose key equals the option's group key; a null option,
     * null key, null groups or no match all give 0, so the first group becomes the default.
     */
    public final int indexOfGroup(CorporatePaymentOption paymentOption) {
        if (null != paymentOption && null != paymentOption.getGroupKey() && null != groups) {
            for (final PaymentOptionGroup group : groups) {
                if (paymentOption.getGroupKey().equals(group.getGroupKey())) {
                    return groups.indexOf(group);
                }
            }
        }
        return 0;
    }

    /**
     * Matches on id, but an option without a group key is not searched and yields 0, as do null
     * inputs and no match.
     */
    public final int indexOfOption(CorporatePaymentOption paymentOption) {
        if (null != paymentOption && null != paymentOption.getGroupKey() && null != paymentOptions &&
                null != paymentOptions.getPaymentOptions()) {
            for (final CorporatePaymentOption option : paymentOptions.getPaymentOptions()) {
                if (paymentOption.getId().equals(option.getId())) {
                    return paymentOptions.getPaymentOptions().indexOf(option);
                }
            }
        }
        return 0;
    }

    public void setPaymentOptions(CorporatePaymentOptions paymentOptions) {
        // Groups must be assigned before indexOfGroup runs below, and paymentOptions before
        // indexOfOption, since both read the fields rather than the argument.
        this.groups = buildGroups(paymentOptions);
        this.paymentOptions = paymentOptions;
        this.loading = false;
        this.hasError = false;
        // A null value leaves groups null and resets both indices to 0.
        if (paymentOptions != null) {
            selectedGroupIndex = indexOfGroup(paymentOptions.getDefaultGroupOption());
            selectedOptionIndex = indexOfOption(paymentOptions.getDefaultOption());
        } else {
            selectedGroupIndex = 0;
            selectedOptionIndex = 0;
        }

        // The listener is told only after every field is settled, so it reads a consistent state.
        notifyListener("paymentOptions");
        notifyListener("isVisible");
    }

    /**
     * The map finds an existing group by key while the list keeps first-seen order; for example
     * options A (key x), B (key y), C (key x) give groups [x: A, C] and [y: B]. A null key is
     * allowed by HashMap and forms its own group.
     */
    public final List<PaymentOptionGroup> buildGroups(final CorporatePaymentOptions paymentOptions) {
        if (paymentOptions != null) {
            final List<PaymentOptionGroup> groups = new ArrayList<>();
            final Map<String, PaymentOptionGroup> map = new HashMap<>();
            final List<CorporatePaymentOption> paymentOptionList = paymentOptions.getAllPaymentOptions();
            for (final CorporatePaymentOption option : paymentOptionList) {
                final String key = option.getGroupKey();
                if (!map.containsKey(key)) {
                    final PaymentOptionGroup group = new PaymentOptionGroup(key);
                    map.put(key, group);
                    groups.add(group);
                }
                map.get(key).addOption(option);
            }
            return groups;
        }
        return null;
    }

    public void setListener(final StringCallback listener) {
        this.listener = listener;
    }

    public final void notifyListener(final String messageAction) {
        if (null != listener) {
            listener.onMessage(messageAction);
        }
    }
}
