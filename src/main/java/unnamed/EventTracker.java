/*
 * Event tracker bound to an Android Context, which the constructor requires to be non-null; the
 * context field stays public and can be reassigned.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

public final class EventTracker {
   public Context context;

   public EventTracker(Context context) {
      Preconditions2.checkNotNullParameter(context, "context");
      this.context = context;
   }

   // No-op: events are not forwarded anywhere.
   public final void track(TrackingConstants.Event event, Bundle bundle) {
   }
}
