/*
 * Collects payment options under one key. getOption, getType and getLabel derive the group's face
 * from the key and the first option added, so insertion order decides the label.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment options of one group key (a payment type such as "paymentAtHotel"). The first
 * option added stands for the group.
 */
public class PaymentOptionGroup {
    public final String groupKey;
    /**
     * Keeps insertion order and duplicates; nothing here removes an option.
     */
    public final List<CorporatePaymentOption> options = new ArrayList<>();

    public PaymentOptionGroup(String groupKey) {
        this.groupKey = groupKey;
    }

    public void addOption(CorporatePaymentOption option) {
        options.add(option);
    }

    public String getGroupKey() {
        return groupKey;
    }

    public CorporatePaymentOption getOption() {
        // Null for a group with no options yet.
        return options.isEmpty() ? null : options.get(0);
    }

    /**
     * The payment type of the group: its key.
     */
    public String getType() {
        return groupKey != null ? groupKey : "";
    }

    /**
     * The label of the group's first option, else the group key.
     */
    public String getLabel() {
        CorporatePaymentOption option = getOption();
        // Example: a first option labelled "Invoice" gives "Invoice". No options or a null label
        // gives the key, and a null key gives "".
        return option != null && option.getLabel() != null ? option.getLabel() : getType();
    }
}
