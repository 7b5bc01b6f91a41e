/*
 * Turns a phone number into a dial intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Builds the intents that open the phone app's dialer with a number.
 */
public class Dialer {
    public final Resources resources;

    public Dialer(Resources resources) {
        this.resources = resources;
    }

    public Intent createDialIntent(String number) {
        // Strips spaces, so 0123 456 becomes tel:0123456; ACTION_DIAL opens the dialer without
        // placing the call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")));
    }
}
