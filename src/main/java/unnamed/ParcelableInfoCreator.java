/*
 * Rebuilds a zzaey from a parcel in the SafeParcel layout. createFromParcel reads the object
 * header to learn where the object ends, then reads one field header at a time, stores each value
 * by field id 1 to 9 into a local, and finally passes all nine to the zzaey constructor. A field
 * absent from the parcel keeps its null or false default. newArray supplies typed arrays as
 * Parcelable.Creator requires.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzaey;
import com.google.android.gms.internal.ads.zzang;

import java.util.ArrayList;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // objectEnd is the parcel position just past this object; the loop stops there.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        zzang adParcel = null;
        ApplicationInfo applicationInfo = null;
        String firstString = null;
        ArrayList<String> stringList = null;
        PackageInfo packageInfo = null;
        String secondString = null;
        String thirdString = null;
        boolean flag = false;
        // Field order in the parcel does not matter, since each header names the field that
        // follows it.
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 2:
                    adParcel = SafeParcelReader.createParcelable(parcel, readHeader, zzang.CREATOR);
                    break;
                case 3:
                    applicationInfo = SafeParcelReader.createParcelable(parcel, readHeader, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    stringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 6:
                    packageInfo = SafeParcelReader.createParcelable(parcel, readHeader, PackageInfo.CREATOR);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so a parcel carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that the reads stopped exactly at objectEnd before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new zzaey(bundle, adParcel, applicationInfo, firstString, stringList, packageInfo, secondString, flag, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaey[size];
    }
}
