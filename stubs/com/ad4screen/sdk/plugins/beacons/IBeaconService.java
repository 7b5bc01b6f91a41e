// Stand-in for the push/marketing SDK's beacon plugin binder interface com.ad4screen.sdk.plugins.beacons.IBeaconService.
package com.ad4screen.sdk.plugins.beacons;

import android.os.IInterface;
import android.os.RemoteException;

import com.ad4screen.sdk.plugins.model.Beacon;

public interface IBeaconService extends IInterface {

    void add(String packageName, Beacon[] beacons) throws RemoteException;
}
