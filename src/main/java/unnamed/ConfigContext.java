/*
 * The getters return the fields themselves, not copies, so callers fill this context by changing
 * the list and map they get. viewName stays null until it is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the in-app checks read before a round: the campaigns shown so far, the tracked states and
 * the current view.
 */
public class ConfigContext {
    public final List<Long> campaignIds = new ArrayList<>();
    public final HashMap<String, TrackedState> states = new HashMap<>();
    public String viewName;

    public List<Long> getCampaignIds() {
        return campaignIds;
    }

    public HashMap<String, TrackedState> getStates() {
        return states;
    }

    public String getViewName() {
        return viewName;
    }
}
