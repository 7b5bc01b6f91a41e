/*
 * Adds a bonus card to the signed-in account's profile and sets that card's type as the profile's
 * card type. If a card of the same type is already listed, only the type is set and the profile is
 * stored. Otherwise a copy of the profile, with the card appended, is saved to the account using
 * the stored password. After that save, a tracking event records the card type and the booking
 * count. When there is no profile, nothing happens.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class BonusCardSaver
  implements Converter
{
  public final MyHrsAccountManager accountManager;
  public final TrackingManager trackingManager;
  public final TrackingPreferences prefs;
  
  public BonusCardSaver(MyHrsAccountManager accountManager, TrackingManager trackingManager, TrackingPreferences prefs)
  {
    Preconditions2.checkParameterNotNull(accountManager, "accountManager");
    Preconditions2.checkParameterNotNull(trackingManager, "trackingManager");
    Preconditions2.checkParameterNotNull(prefs, "prefs");
    
    this.accountManager = accountManager;
    this.trackingManager = trackingManager;
    this.prefs = prefs;
  }
  
  /**
   * This is the adapter entry point: value must be a BonusCard or the cast throws
   * ClassCastException, and the result is always Unit.
   */
  @Override
  public Object convert(Object value)
  {
    saveBonusCard((BonusCard)value);
    return Unit.INSTANCE;
  }
  
  public void saveBonusCard(BonusCard param)
  {
    Preconditions2.checkParameterNotNull(param, "param");
    MyHrsProfile profile = accountManager.getProfile();
    if (profile == null) {
      return;
    }
    List bonusCards = profile.getBonusCards();
    boolean foundBonusCard = false;
    Iterator iter = bonusCards.iterator();
    
    // Linear search for the first listed card whose type equals the new card's type; item ends
    // null when none matches, e.g. listed types A and B with a param of type C.
    BonusCard item;
    do
    {
      if (!iter.hasNext()) {
        item = null;
        break;
      }
      item = (BonusCard)iter.next();
    }
    while (!Preconditions2.areEqual(item.getCardType(), param.getCardType()));
    
    // A match changes only the profile's card type and stores the profile; the card list is left
    // as it is.
    if (item != null)
    {
      foundBonusCard = true;
      String cardType = param.getCardType();
      Preconditions2.checkExpressionValueNotNull(cardType, "param.cardType");
      profile.setCardType(cardType);
      
      accountManager.storeProfile(profile);
    }
    
    if (foundBonusCard) {
      return;
    }
    
    // The new list is a copy of the old one, so appending here leaves the profile's own list
    // untouched.
    ArrayList updatedBonusCards = new ArrayList(bonusCards);
    
    updatedBonusCards.add(param);
    // A copy takes the card, so the session's profile gets it only when the save succeeds.
    profile = profile.copy();
    profile.setBonusCards(updatedBonusCards);
    
    String cardType = param.getCardType();
    Preconditions2.checkExpressionValueNotNull(cardType, "param.cardType");
    profile.setCardType(cardType);
    try
    {
      // saveProfile may throw the checked exception caught below, so the tracking event is sent
      // only after the save returns normally.
      accountManager.saveProfile(profile, accountManager.getPassword());
      
      Bundle bundle = new Bundle();
      bundle.putString("bonusCardNumberUsed", param.getCardType());
      bundle.putInt("reservationsCount", prefs.getNumberOfBookings());
      trackingManager.trackEvent(TrackingConstants.Event.ACCOUNT_SAVE_WITH_VALID_BONUS_CARD, bundle);
      return;
    }
    catch (HRSException e)
    {
      // Errors are logged and swallowed. The session's profile keeps its cards and type.
      Log.e(LogTags.tagOf(this), "Exception saving profile", e);
    }
  }
}
