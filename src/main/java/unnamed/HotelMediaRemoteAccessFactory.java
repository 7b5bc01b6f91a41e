/*
 * Creates a new HotelMediaRemoteAccess on every get, pulling a Context and a HotelRequestManager
 * from the two providers at that moment. The static newInstance builds the same object from given
 * values without providers, and create is a plain constructor shortcut.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.hoteldetail.media.HotelMediaRemoteAccess;

public final class HotelMediaRemoteAccessFactory implements Factory<HotelMediaRemoteAccess> {
    public final Provider2<Context> contextProvider;
    /**
     * Supplies the HotelRequestManager handed to HotelMediaRemoteAccess as its second argument.
     */
    public final Provider2<HotelRequestManager> mediaConfigProvider;

    public HotelMediaRemoteAccessFactory(Provider2<Context> provider2, Provider2<HotelRequestManager> provider22) {
        this.contextProvider = provider2;
        this.mediaConfigProvider = provider22;
    }

    public static HotelMediaRemoteAccessFactory create(Provider2<Context> provider2, Provider2<HotelRequestManager> provider22) {
        return new HotelMediaRemoteAccessFactory(provider2, provider22);
    }

    public static HotelMediaRemoteAccess newInstance(Context context, HotelRequestManager reservationProfileClient) {
        return new HotelMediaRemoteAccess(context, reservationProfileClient);
    }

    @Override
    public HotelMediaRemoteAccess get() {
        return newInstance(this.contextProvider.get(), this.mediaConfigProvider.get());
    }
}
