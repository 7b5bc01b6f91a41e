/*
 * Builds the fixed list of loyalty program choices offered to the user, with every label taken
 * from string resources. Two UNKNOWN placeholder entries come first, then the named chain programs
 * sorted by label, then an OTHER entry last. The list is built once in the constructor and handed
 * out as is, while availability is asked of the wrapped loyalty manager on each call.
 */
package unnamed;

import android.content.res.Resources;

import com.garnolor.android.R;
import com.garnolor.android.common.model.loyaltyprogram.ChainLoyaltyProgram;
import com.garnolor.android.common.model.loyaltyprogram.ChainLoyaltyProgramType;

import java.util.ArrayList;
import java.util.List;

public final class ChainLoyaltyProgramList {

    /**
     * The choose prompt is at index 0 and the no-program entry at index 1, followed by the sorted
     * named programs and OTHER last. With the 24 named programs, the list holds 27 entries.
     */
    public final List<ChainLoyaltyProgram> chainLoyaltyPrograms;

    public final LoyaltyManagerWrapper loyaltyManagerWrapper;

    /**
     * Both arguments are checked for null first, so a missing dependency fails here and not later.
     */
    public ChainLoyaltyProgramList(LoyaltyManagerWrapper loyaltyManagerWrapper, Resources resources) {
        Preconditions2.checkNotNullParameter(loyaltyManagerWrapper, "loyaltyManagerWrapper");
        Preconditions2.checkNotNullParameter(resources, "resources");
        this.loyaltyManagerWrapper = loyaltyManagerWrapper;
        List<ChainLoyaltyProgram> arrayList = new ArrayList<>();
        // Both leading entries share the UNKNOWN type, so code that tells them apart must go by
        // position or label, not by type.
        ChainLoyaltyProgramType unknown = ChainLoyaltyProgramType.UNKNOWN;
        String string = resources.getString(R.string.LoyaltyProgram_ChooseLoyaltyProgram);
        // Fails fast if the resource lookup returned null; the second argument is only the error
        // text.
        Preconditions2.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026ram_ChooseLoyaltyProgram)");
        arrayList.add(new ChainLoyaltyProgram(unknown, string));
        ChainLoyaltyProgramType unknown2 = ChainLoyaltyProgramType.UNKNOWN;
        String string2 = resources.getString(R.string.LoyaltyProgram_NoLoyaltyProgram);
        Preconditions2.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026Program_NoLoyaltyProgram)");
        arrayList.add(new ChainLoyaltyProgram(unknown2, string2));
        // Only the named programs are sorted, by NAME_COMPARATOR on their localized labels, so
        // their order can change with the device language while the leading and trailing entries
        // stay put. These labels do not get the null check the other four get.
        List<ChainLoyaltyProgram> sorted = CollectionUtils.sorted(Lists.asList(new ChainLoyaltyProgram(ChainLoyaltyProgramType.MARRIOTT_REWARDS, resources.getString(R.string.ChainLoyalty_MarriottRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.SPG_PREFERRED_GUEST, resources.getString(R.string.ChainLoyalty_SPGPreferredGuest)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.RITZ_CARLTON_REWARDS, resources.getString(R.string.ChainLoyalty_RitzCarltonRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.HILTON_HONORS, resources.getString(R.string.ChainLoyalty_HiltonHonors)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.IHG_REWARD_CLUB, resources.getString(R.string.ChainLoyalty_IHGRewardClub)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.LE_CLUB_ACCOR_HOTELS, resources.getString(R.string.ChainLoyalty_LeClubAccorHotels)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.WORLD_OF_HYATT, resources.getString(R.string.ChainLoyalty_WorldOfHyatt)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.RADISSON_REWARDS, resources.getString(R.string.ChainLoyalty_RadissonRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.BEST_WESTERN_REWARDS, resources.getString(R.string.ChainLoyalty_BestWesternRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.CHOICE_PRIVILEGES, resources.getString(R.string.ChainLoyalty_ChoicePrivileges)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.WYNDHAM_REWARDS, resources.getString(R.string.ChainLoyalty_WyndhamRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.JUMEIRAH_SIRIUS, resources.getString(R.string.ChainLoyalty_JumeirahSirius)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.NH_REWARDS, resources.getString(R.string.ChainLoyalty_NHRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.TRUMP_CARD_PRIVILEGES_PROGRAM, resources.getString(R.string.ChainLoyalty_TrumpCardPrivilegesProgram)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.DISCOVERY, resources.getString(R.string.ChainLoyalty_Discovery)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.SELECT_GUEST, resources.getString(R.string.ChainLoyalty_SelectGuest)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.CIRCLE_M, resources.getString(R.string.ChainLoyalty_CircleM)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.MELIA_REWARDS, resources.getString(R.string.ChainLoyalty_MeliaRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.AWARDS_WORLD, resources.getString(R.string.ChainLoyalty_AwardsWorld)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.THELIST_REWARDS, resources.getString(R.string.ChainLoyalty_ThelistRewards)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.ADVANTAGE_CLUB, resources.getString(R.string.ChainLoyalty_AdvantageClub)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.DORINT_CARD, resources.getString(R.string.ChainLoyalty_DorintCard)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.GOLDEN_CIRCLE_SHANGRI_LA, resources.getString(R.string.ChainLoyalty_GoldenCircleShangriLa)), new ChainLoyaltyProgram(ChainLoyaltyProgramType.SCANDIC_FRIENDS, resources.getString(R.string.ChainLoyalty_ScandicFriends))), ChainLoyaltyProgram.NAME_COMPARATOR);
        arrayList.addAll(sorted);
        ChainLoyaltyProgramType other = ChainLoyaltyProgramType.OTHER;
        String string3 = resources.getString(R.string.ChainLoyalty_Other);
        Preconditions2.checkNotNullExpressionValue(string3, "resources.getString(R.string.ChainLoyalty_Other)");
        // OTHER is added after the sort, so it stays last whatever its label is.
        arrayList.add(new ChainLoyaltyProgram(other, string3));
        // The getter returns this same list, not a copy.
        this.chainLoyaltyPrograms = arrayList;
    }

    public final List<ChainLoyaltyProgram> getChainLoyaltyPrograms() {
        return this.chainLoyaltyPrograms;
    }

    /**
     * Asks the wrapper on every call; the result is not cached.
     */
    public final boolean isAvailable() {
        return this.loyaltyManagerWrapper.isAvailable();
    }
}
