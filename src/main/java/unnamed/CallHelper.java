/*
 * Looks the hotline number up in the string resources on every call, so it follows the Resources
 * object passed in.
 */
package unnamed;

import android.content.res.Resources;

import com.garnolor.android.R;

/**
 * The hotline number, read from the resources.
 */
public class CallHelper {
    public final Resources resources;

    public CallHelper(Resources resources) {
        this.resources = resources;
    }

    public String getHotlineNumber() {
        return resources.getString(R.string.phone_number);
    }
}
