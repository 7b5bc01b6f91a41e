/*
 * Decides whether the inApp argument may be shown by testing a reference date, dateSnapshot,
 * against the dates from its n() and e(). show resets that date to the OffsetClock date.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class DateIntervalCheck implements InAppHandler
{
    public Date dateSnapshot = OffsetClock.getInstance().getDate();

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback)
    {
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback)
    {
        // A DatedEvent payload replaces the stored date. Other payloads keep the date from the
        // last call or reset. A null date falls back to the clock.
        Object payload = callback.getPayload();
        if ((payload instanceof DatedEvent))
            this.dateSnapshot = ((DatedEvent)callback.getPayload()).getDate();
        if (this.dateSnapshot == null)
            this.dateSnapshot = OffsetClock.getInstance().getDate();
        if ((inApp.n() != null) && (inApp.n().after(this.dateSnapshot)))
            return false;
        // Both bounds are inclusive: at 12:00, with n() and e() both 12:00, neither after nor
        // before holds, so this returns true.
        return (inApp.e() == null) || (!inApp.e().before(this.dateSnapshot));
    }

    @Override
    public void show(Context context, ConfigContext configContext)
    {
        this.dateSnapshot = OffsetClock.getInstance().getDate();
    }

    @Override
    public String getName()
    {
        return "DateIntervalCheck";
    }
}
