/*
 * In-app display check that passes a message when it has no state rules, or when any non-null rule
 * matches the states captured from the configuration in show. show must run before shouldShow for
 * rules to see those states; until then rules receive null.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class StateInclusionCheck implements InAppHandler {
    public HashMap<String, TrackedState> states;

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 callback) {
    }

    @Override
    public void show(Context context, ConfigContext configuration) {
        this.states = configuration.getStates();
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 callback) {
        List<StateRule> rules = message.h().g();
        if (!hasRules(rules)) {
            return true;
        }
        if (anyRuleMatches(this.states, rules)) {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "StateInclusionCheck";
    }

    public final boolean hasRules(List<StateRule> rules) {
        // Null and empty both count as having no rules, which shouldShow treats as a pass.
        return (rules == null || rules.isEmpty()) ? false : true;
    }

    public final boolean anyRuleMatches(HashMap<String, TrackedState> stateTracker, List<StateRule> rules) {
        for (StateRule rule : rules) {
            if (rule != null) {
                if (rule.matches(stateTracker)) {
                    return true;
                }
            }
        }
        return false;
    }
}
