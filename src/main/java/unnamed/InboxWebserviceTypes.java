/*
 * Holds a fixed, read-only list of three com.ad4screen.sdk.w.f.a constants in list, details,
 * update order. Any attempt to modify the list throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InboxWebserviceTypes {
    public static final List<com.ad4screen.sdk.w.f.a> INBOX_WEBSERVICES;

    static {
        List<com.ad4screen.sdk.w.f.a> inboxWebserviceTypes = new ArrayList();
        inboxWebserviceTypes.add(com.ad4screen.sdk.w.f.a.InboxMessageListWebservice);
        inboxWebserviceTypes.add(com.ad4screen.sdk.w.f.a.InboxMessageDetailsWebservice);
        inboxWebserviceTypes.add(com.ad4screen.sdk.w.f.a.InboxMessageUpdateWebservice);
        INBOX_WEBSERVICES = Collections.unmodifiableList(inboxWebserviceTypes);
    }
}
