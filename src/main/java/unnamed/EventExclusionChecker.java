/*
 * In-app handler that blocks a message when any of its exclusion rules matches the campaign ids
 * kept from the last show call. show stores those ids from ConfigContext, and checkExclusion
 * iterates over them, so show has to run before shouldShow or process reaches a rule. shouldShow
 * passes false as the matcher's final flag. process runs the check only when inApp.r() is true,
 * and passes true.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventExclusionChecker implements InAppHandler {
    public List<Long> campaignIds;

    /**
     * Returns false at the first matching rule, and true when no rule matches or the rule list is
     * null or empty.
     */
    public final boolean checkExclusion(com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback4, boolean z) {
        if (hasExclusionRules(inApp)) {
            List<BaseModel> rules = inApp.f().d();
            boolean useCounts = inApp.r();
            for (BaseModel baseModel : rules) {
                if (matchesExclusion(baseModel, this.campaignIds, useCounts, callback4.getEventCounts(), z)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return "EventExclusionCheck";
    }

    public final boolean hasExclusionRules(com.ad4screen.sdk.service.modules.inapp.a0.i inApp) {
        List<BaseModel> rules = inApp.f().d();
        return rules != null && !rules.isEmpty();
    }

    /**
     * Each id becomes an event whose second field is null. The count map reaches RuleMatcher only
     * when z, taken from inApp.r(), is true; otherwise null is passed.
     */
    public final boolean matchesExclusion(BaseModel baseModel, List<Long> list, boolean z, HashMap<Long, Integer> hashMap, boolean z2) {
        ArrayList arrayList = new ArrayList();
        for (Long l : list) {
            arrayList.add(new ConcreteEvent(l, null));
        }
        RuleMatcher matcher = new RuleMatcher();
        return z ? matcher.matchRule(baseModel, arrayList, hashMap, z2) : matcher.matchRule(baseModel, arrayList, null, z2);
    }

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback4) {
        if (inApp.r()) {
            checkExclusion(inApp, callback4, true);
        }
    }

    @Override
    public void show(Context context, ConfigContext configContext) {
        this.campaignIds = configContext.getCampaignIds();
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback4) {
        return checkExclusion(inApp, callback4, false);
    }
}
