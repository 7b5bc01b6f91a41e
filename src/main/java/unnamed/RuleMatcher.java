/*
 * Evaluates a rule tree against a list of concrete events. matchRule dispatches on the rule type.
 * Leaf rules find the first event with the same id and check value equality or a regex, while
 * composite rules combine their children with all or any. A leaf match also passes a frequency
 * cap, which compares the stored count for the id with how often the matched event appears in the
 * list and can store that count.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RuleMatcher {
    public boolean matchRule(BaseModel baseModel, List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record) {
        if (baseModel instanceof ConcreteEvent) {
            return matchEquality((ConcreteEvent) baseModel, list, hashMap, record);
        }
        if (baseModel instanceof RegexEvent) {
            return matchRegex((RegexEvent) baseModel, list, hashMap, record);
        }
        if (baseModel instanceof CompositeEvent) {
            return matchAll((CompositeEvent) baseModel, list, hashMap, record);
        }
        if (baseModel instanceof AnyCompositeEvent) {
            return matchAny((AnyCompositeEvent) baseModel, list, hashMap, record);
        }
        // Unknown rule types, including null, never match.
        return false;
    }

    public boolean matchEquality(ConcreteEvent value, List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record) {
        if (list != null) {
            // Only the first event with the rule's id decides; a later event with the same id is
            // never tried, even when the first fails on value.
            for (ConcreteEvent candidate : list) {
                Long id = candidate.getId();
                // Events with a null id are skipped, and a rule with a null id matches nothing.
                if (id != null && id.equals(value.getId())) {
                    String candidateValue;
                    // A rule without a value matches any value for its id.
                    if (value.getValue() != null) {
                        candidateValue = candidate.getValue();
                        if (!value.getValue().equals(candidateValue)) {
                            return false;
                        }
                    }
                    return checkFrequencyCap(list, hashMap, record, candidate, id);
                }
            }
        }
        return false;
    }

    public boolean matchRegex(RegexEvent regex, List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record) {
        if (list != null) {
            for (ConcreteEvent candidate : list) {
                Long id = candidate.getId();
                if (id != null && id.equals(regex.getId())) {
                    String candidateValue;
                    // A null or empty regex accepts any value. Otherwise the whole value must
                    // match, and a null value fails.
                    if (!TextUtils.isEmpty(regex.getRegex())) {
                        candidateValue = candidate.getValue();
                        if (candidateValue == null || !regex.getPattern().matcher(candidateValue).matches()) {
                            return false;
                        }
                    }
                    return checkFrequencyCap(list, hashMap, record, candidate, id);
                }
            }
        }
        return false;
    }

    public boolean matchAll(CompositeEvent composite, List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record) {
        // An all-rule with no children is false, not vacuously true; a null event list fails at
        // once.
        if (composite.getRules() == null || composite.getRules().isEmpty() || list == null) {
            return false;
        }
        for (BaseModel baseModel : composite.getRules()) {
            // With record set, children that matched before a failing one have already stored
            // their counts.
            if (!matchRule(baseModel, list, hashMap, record)) {
                return false;
            }
        }
        return true;
    }

    public boolean matchAny(AnyCompositeEvent anyComposite, List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record) {
        // Children are tried in order and stop at the first match, so with record set only the
        // children tried can store counts. Null or empty children give false.
        if (anyComposite.getRules() != null) {
            for (BaseModel baseModel : anyComposite.getRules()) {
                if (matchRule(baseModel, list, hashMap, record)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Fails once the stored count for the id has reached the event's occurrences; optionally stores the new count.
    public final boolean checkFrequencyCap(List<ConcreteEvent> list, HashMap<Long, Integer> hashMap, boolean record, ConcreteEvent value, Long id) {
        Integer currentFrequency;
        if (hashMap != null) {
            // Collections.frequency counts by equals. Example: the event appears 3 times; a stored
            // 3 fails, while a stored 2 passes and, with record, stores 3. A null map skips
            // capping.
            currentFrequency = Integer.valueOf(Collections.frequency(list, value));
            Integer capping = hashMap.get(id);
            if (capping != null && capping.intValue() >= currentFrequency.intValue()) {
                return false;
            }
            if (record) {
                hashMap.put(id, currentFrequency);
            }
        }
        return true;
    }
}
