/*
 * shouldShow passes every message whose msg.m() value is null. Otherwise, the first call with no
 * stored start records the current clock time and refuses, and later calls pass once the elapsed
 * time reaches that value.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.A4SService;

/**
 * This check holds a message back until its session timer has elapsed.
 */
public class SessionTimerInAppCheck implements InAppCheck {

    public Clock clock;
    public A4SService.a service;

    public SessionTimerInAppCheck(Clock clock, A4SService.a service) {
        this.service = service;
        this.clock = clock;
    }

    @Override
    public String getName() {
        return "SessionTimerCheck";
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i msg, InAppState state) {
        Long sessionTimer = msg.m();
        long now = clock.now();

        if (sessionTimer != null) {
            long firstSession = state.getSessionStart();
            // Zero means no start is stored yet, so this call stores it and refuses the message.
            if (firstSession == 0) {
                state.setSessionStart(now);
                service.p().e();
                return false;
            }

            // Example: a timer of 5000 and a start of 1000 refuse at now 5999 and pass at 6000;
            // the units follow the clock.
            return now - firstSession >= sessionTimer;
        }

        return true;
    }

    /**
     * Not implemented
     */
    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i msg, InAppState state) {
    }

    /**
     * Not implemented
     */
    @Override
    public void show(Context activity, ConfigContext context) {
    }
}
