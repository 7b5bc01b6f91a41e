/*
 * Holds the simple class name of PushMessageListenerService, computed once, for use as a tag.
 */
package unnamed;

import com.garnolor.android.common.push.PushMessageListenerService;

public final class PushListenerTags {
    public static final String tag = PushMessageListenerService.class.getSimpleName();

    public static final String getTag() {
        return tag;
    }
}
