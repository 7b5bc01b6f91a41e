/*
 * Parcelable creator that rebuilds a DeviceInformation through its Parcel constructor and returns
 * new arrays of the requested size, with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

public final class DeviceInformationCreator implements Parcelable.Creator<DeviceInformation>{
    @Override
    public DeviceInformation createFromParcel (Parcel parcel) {
        return new DeviceInformation (parcel);
    }
    @Override
    public DeviceInformation[] newArray (int size) {
        return new DeviceInformation[size];
    }
}
