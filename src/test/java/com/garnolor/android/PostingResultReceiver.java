/*
 * Robolectric shadow for ResultReceiver.send. It reads the real receiver's handler and posts the
 * onReceiveResult call to that handler. When there is no handler, it calls onReceiveResult
 * directly on the sender's thread.
 */
package com.garnolor.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A result receiver as Android runs it: a result sent from a service's thread reaches a receiver
 * made with a handler on that handler's thread (Robolectric's own shadow calls it on the sender's
 * thread, so a screen would be touched from the service's thread).
 */
@Implements(ResultReceiver.class)
public class PostingResultReceiver {

    @RealObject
    private ResultReceiver receiver;

    @Implementation
    protected void send(int resultCode, Bundle resultData) {
        // mHandler is the handler given to the ResultReceiver constructor; it is null when none
        // was given.
        Handler handler = ReflectionHelpers.getField(receiver, "mHandler");
        // onReceiveResult is protected, so it is called through reflection with the exact
        // parameter types.
        Runnable receive = () -> ReflectionHelpers.callInstanceMethod(receiver, "onReceiveResult",
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
        if (handler != null) {
            // The result arrives only when that handler's looper runs. For a main-thread handler
            // under Robolectric, that means after ShadowLooper.idleMainLooper(), which is why
            // callers idle after running services.
            handler.post(receive);
        } else {
            receive.run();
        }
    }
}
