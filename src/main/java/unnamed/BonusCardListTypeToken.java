package unnamed;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a stored list of bonus cards, for Gson.
 */
public class BonusCardListTypeToken extends TypeToken<List<BonusCard>> {
}
