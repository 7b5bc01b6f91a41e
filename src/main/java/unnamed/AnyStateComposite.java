/*
 * Reports a match when at least one child state has keys in the given events map. Children are
 * checked in order and the check stops at the first hit, so an empty child list gives false.
 */
package unnamed;

import java.util.Map;

public final class AnyStateComposite extends ChildListJsonModel {
    @Override
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.states.composites.AnyState";
    }

    @Override
    public boolean hasKeys(Map<String, Event2> events) {
        boolean foundEvents = false;
        for (JsonDeserializer state : this.children) {
            if (state.hasKeys(events)) {
                foundEvents = true;
                break;
            }
        }
        return foundEvents;
    }
}
