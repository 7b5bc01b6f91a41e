/*
 * Builds the list of loyalty programs shown to the user and the current promotion.
 * applyFeatureFlags copies three remote-config booleans into AppPreferences. getPrograms then
 * reads those stored flags, not remote config directly, unless all programs are requested. The
 * promotion is assembled from four remote-config strings, two of which are parsed as dates.
 * isEnabled reads a separate flag through LoyaltyManagerWrapper.
 */
package unnamed;

import android.content.res.Resources;

import com.garnolor.android.R;
import com.garnolor.android.common.loyaltyprogram.HRSLoyaltyProgramPromotion;
import com.garnolor.android.common.model.loyaltyprogram.HRSLoyaltyProgram;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Provides the loyalty programs and promotion, based on remote feature flags.
 */
public class LoyaltyProgramProvider {

    public LoyaltyManagerWrapper featureFlags;
    public Resources resources;
    public final AppPreferences loyaltySettings;

    public LoyaltyProgramProvider(Resources resources, AppPreferences loyaltySettings, LoyaltyManagerWrapper featureFlags) {
        super();
        this.resources = resources;
        this.loyaltySettings = loyaltySettings;
        this.featureFlags = featureFlags;
    }

    /**
     * Order is fixed: Miles & More, BahnBonus, then Eurowings. With showAll true all three are
     * returned; otherwise only those whose stored flag is on are returned, so the list may be
     * empty.
     */
    public final List<HRSLoyaltyProgram> getPrograms(boolean showAll) {
        List<HRSLoyaltyProgram> programs = new ArrayList<>();
        if (showAll || loyaltySettings.isMilesAndMoreEnabled()) {
            HRSLoyaltyProgram.Builder milesAndMoreBuilder = new HRSLoyaltyProgram.Builder();
            milesAndMoreBuilder.setId("MILES_AND_MORE");
            milesAndMoreBuilder.setLogo(R.drawable.logo_milesandmore);
            milesAndMoreBuilder.setName(resources.getString(R.string.LoyaltyProgram_MilesAndMore));
            programs.add(milesAndMoreBuilder.build());
        }

        if (showAll || loyaltySettings.isBahnBonusEnabled()) {
            HRSLoyaltyProgram.Builder bahnBonusBuilder = new HRSLoyaltyProgram.Builder();
            bahnBonusBuilder.setId("BAHN_BONUS");
            bahnBonusBuilder.setLogo(R.drawable.logo_bahnbonus);
            bahnBonusBuilder.setName(resources.getString(R.string.LoyaltyProgram_BahnBonus));
            programs.add(bahnBonusBuilder.build());
        }

        // The Eurowings entry is gated by the stored Boomerang flag, which applyFeatureFlags fills
        // from loyalty_boomerang_eurowings_enabled.
        if (showAll || loyaltySettings.isBoomerangEnabled()) {
            HRSLoyaltyProgram.Builder eurowingsBuilder = new HRSLoyaltyProgram.Builder();
            eurowingsBuilder.setId("EUROWINGS");
            eurowingsBuilder.setLogo(R.drawable.logo_boomerang_club);
            eurowingsBuilder.setName(resources.getString(R.string.LoyaltyProgram_BoomerangEurowings));
            programs.add(eurowingsBuilder.build());
        }
        return programs;
    }

    public HRSLoyaltyProgramPromotion getPromotion() {
        String title = RemoteConfigHelper.getString("loyalty_promotion_title");
        String content = RemoteConfigHelper.getString("loyalty_promotion_content");
        String startDateString = RemoteConfigHelper.getString("loyalty_promotion_start_date");
        Date startDate = DateHelper.parseDate(startDateString);
        String endDateString = RemoteConfigHelper.getString("loyalty_promotion_end_date");
        Date endDate = DateHelper.parseDate(endDateString);
        // All four values are read anew on each call, so the promotion follows the current remote
        // config.
        return new HRSLoyaltyProgramPromotion(title, content, startDate, endDate);
    }

    public List<HRSLoyaltyProgram> getActivePrograms() {
        return getPrograms(false);
    }

    public List<HRSLoyaltyProgram> getAllPrograms() {
        return getPrograms(true);
    }

    public boolean isEnabled() {
        return featureFlags.isLoyaltyEnabled();
    }

    /**
     * Overwrites all three stored flags. It must run before getActivePrograms can reflect new
     * remote values.
     */
    public void applyFeatureFlags() {
        loyaltySettings.setMilesAndMoreEnabled(RemoteConfigHelper.getBoolean("loyalty_miles_and_more_enabled"));
        loyaltySettings.setBahnBonusEnabled(RemoteConfigHelper.getBoolean("loyalty_bahn_bonus_enabled"));
        loyaltySettings.setBoomerangEnabled(RemoteConfigHelper.getBoolean("loyalty_boomerang_eurowings_enabled"));
    }

}
