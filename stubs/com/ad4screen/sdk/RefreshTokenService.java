// Stand-in for the push/marketing SDK's push-token refresh service com.ad4screen.sdk.RefreshTokenService.
package com.ad4screen.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RefreshTokenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        A4S.get(getApplicationContext()).refreshPushToken();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
