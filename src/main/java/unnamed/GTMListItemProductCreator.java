/*
 * Parcelable creator that rebuilds GTMListItemProduct objects from a Parcel through their Parcel
 * constructor and allocates arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.tracking.gtm.GTMListItemProduct;

public final class GTMListItemProductCreator implements Parcelable.Creator<GTMListItemProduct>
{

    public GTMListItemProduct createFromParcel(Parcel parcel)
    {
        return new GTMListItemProduct(parcel);
    }

    public GTMListItemProduct[] newArray(int i)
    {
        return new GTMListItemProduct[i];
    }
}
