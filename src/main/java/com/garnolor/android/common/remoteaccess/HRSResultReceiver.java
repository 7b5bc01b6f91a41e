/*
 * Relays results sent through a ResultReceiver to a listener that can be set after construction.
 * Results that arrive while no listener is set are dropped.
 */
package com.garnolor.android.common.remoteaccess;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

@SuppressLint("ParcelCreator")
public class HRSResultReceiver extends ResultReceiver {

    public ResultListener listener;

    /**
     * Results are delivered on the given handler's thread; with a null handler they run on the
     * sending thread.
     */
    public HRSResultReceiver(Handler handler) {
        super(handler);
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle result);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }
}
