/*
 * Parcelable creator that rebuilds Cart objects from a Parcel, passing null as the second
 * constructor argument, and allocates Cart arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.analytics.Cart;

public final class CartCreator implements Parcelable.Creator<Cart>
{
    @Override
    public Cart createFromParcel(Parcel source)
    {
        return new Cart(source, null);
    }

    @Override
    public Cart[] newArray(int size)
    {
        return new Cart[size];
    }
}
