/*
 * Checks a named tracked state in a state map. A null map or a missing state fails; a rule with no
 * pattern passes for any value. With a pattern, the state's value must be non-null and match it as
 * a whole, not just in part.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * A rule on a tracked state: the state must exist and its value match the pattern.
 */
public class StateRule {
    public final String name;
    public final Pattern pattern;

    public StateRule(String name, String regex) {
        this.name = name;
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    public boolean matches(Map<String, TrackedState> states) {
        TrackedState state = states == null ? null : states.get(name);
        if (state == null) {
            return false;
        }
        return pattern == null || (state.value != null && pattern.matcher(state.value).matches());
    }
}
