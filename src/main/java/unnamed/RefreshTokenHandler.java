/*
 * Handles every message on the given looper the same way and ignores its contents. It fetches the
 * A4S instance for the service's application context and asks it to refresh the push token.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.RefreshTokenService;

public class RefreshTokenHandler extends Handler {
    public final RefreshTokenService service;

    public RefreshTokenHandler(RefreshTokenService refreshTokenService, Looper looper) {
        super(looper);
        this.service = refreshTokenService;
    }

    @Override
    public void handleMessage(Message message) {
        A4S.get(this.service.getApplicationContext()).refreshPushToken();
    }
}
