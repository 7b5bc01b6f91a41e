/*
 * Gates an in-app message on elapsed time. A message with a timer is held back on its first check,
 * which records the start time, and is allowed once enough clock time has passed. A message
 * without a timer is always allowed, and show and process do nothing.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.A4SService;

public class TimerCondition implements InAppHandler {

    public Clock clock;
    public A4SService.a service;

    @Override
    public String getName() {
        return "TimerCheck";
    }

    public TimerCondition(Clock clock, A4SService.a service) {
        this.clock = clock;
        this.service = service;
    }

    @Override
    public boolean shouldShow(CappingContext ctx, com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 c) {
        Long timer = message.p();
        long currentTimestamp = clock.getCurrentTime();
        if(timer != null) {
            if (c.getTimerStart() == 0) { // If the timer was not set
                c.setTimerStart(currentTimestamp);
                service.p().e();
                return false;
            }
            // A stored start of 0 means the timer has not started yet. For example, a timer of
            // 5000 with a start of 1000 gives false at clock 4000 and true from 6000, since a
            // difference equal to the timer already passes.
            return (currentTimestamp - c.getTimerStart()) >= timer;
        } else
            return true;
    }

    @Override
    public void show(Context context, ConfigContext configContext) {

    }

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i message, Callback4 c) {

    }
}
