package unnamed;

import android.os.IInterface;

/**
 * Manages the settings of the mobile ads SDK.
 */
public interface MobileAdsSettingManager extends IInterface {
}
