/*
 * A Parcelable creator that rebuilds analytics Item objects from a Parcel and allocates typed Item
 * arrays for parcel unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad4screen.sdk.analytics.Item;

public final class ItemCreator
  implements Parcelable.Creator<Item>
{
  public ItemCreator() {}
  
  @Override
  public Item createFromParcel(Parcel parcel)
  {
    return new Item(parcel, null);
  }
  
  @Override
  public Item[] newArray(int size)
  {
    return new Item[size];
  }
}
