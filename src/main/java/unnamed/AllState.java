/*
 * Passes the key check only when every child's hasKeys succeeds on the same event map, stopping at
 * the first child that fails.
 */
package unnamed;

import java.util.Map;

public final class AllState extends ChildListJsonModel {
    @Override // unnamed.ChildListJsonModel
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.states.composites.AllState";
    }

    @Override // unnamed.ChildListJsonModel
    public boolean hasKeys(Map<String, Event2> eventMap) {
        for (JsonDeserializer jsonDeserializer : this.children) {
            if (!jsonDeserializer.hasKeys(eventMap)) {
                return false;
            }
        }
        // An empty child list returns true.
        return true;
    }
}
