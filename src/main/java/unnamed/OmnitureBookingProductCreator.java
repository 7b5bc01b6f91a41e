/*
 * Parcelable creator for the tracked booking product. It rebuilds an instance through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.tracking.omniture.OmnitureBookingProduct;

public final class OmnitureBookingProductCreator implements Parcelable.Creator<OmnitureBookingProduct> {
    @Override
    public OmnitureBookingProduct createFromParcel(Parcel in) {
        return new OmnitureBookingProduct(in);
    }

    @Override
    public OmnitureBookingProduct[] newArray(int size) {
        return new OmnitureBookingProduct[size];
    }
}
