/*
 * The constructor checks whether any activity answers the scan action, and the class builds the
 * drawer item for the entry. launch sends a scan request for QR codes only.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.R;

/**
 * The drawer's QR code scanner entry. Scanning is done by a scanner app; the entry is shown only
 * when one is installed, which is looked up once.
 */
public class SideMenuPartNineteen {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public final boolean enabled;

    public SideMenuPartNineteen(Context context) {
        // Queried once: a scanner installed or removed later changes nothing until a new instance
        // is made.
        this.enabled = !context.getPackageManager().queryIntentActivities(new Intent(ACTION_SCAN), 0).isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DrawerItem createItem() {
        return new DrawerItem.Builder()
                .setTitle(R.string.Menu_QrCodeScanner)
                .setTextColor(R.color.jolo_hrs_blue)
                .setBackground(R.drawable.activated_drawer_item_background_white)
                .showDivider()
                .build();
    }

    public void launch(Activity activity) {
        Intent intent = new Intent(ACTION_SCAN);
        // Restricts the scan to QR codes through the scanner's SCAN_MODE extra.
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        activity.startActivity(intent);
    }
}
