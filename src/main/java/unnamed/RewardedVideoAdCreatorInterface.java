package unnamed;

import android.os.IInterface;

/**
 * Creates rewarded video ads.
 */
public interface RewardedVideoAdCreatorInterface extends IInterface {
}
