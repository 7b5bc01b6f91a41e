package unnamed;

import android.os.Bundle;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

/**
 * Forward the results of device informations or profile attributs to the profile handler.
 */
public class ProfileDataListener implements DataRequest.Listener  {

    public final Job2 handler;

    public ProfileDataListener(Job2 handler) {
        this.handler = handler;
    }

    @Override
    public void onDataReceived(Object data) {
        if (data instanceof Bundle)
            this.handler.onProfileBundle((Bundle) data);
        else if (data instanceof DeviceInformation)
            this.handler.onDeviceInformation((DeviceInformation) data);
    }
}
