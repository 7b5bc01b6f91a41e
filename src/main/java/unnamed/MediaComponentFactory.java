/*
 * Builds a PriceSource from a Context and a HotelMediaManager, each pulled from its own provider.
 * get() asks both providers on every call and constructs a new PriceSource each time, while create
 * and newInstance are static shortcuts for building the factory and for direct construction.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.hoteldetail.media.HotelMediaManager;

public final class MediaComponentFactory implements Factory<PriceSource> {
    public final Provider4<Context> contextProvider;
    public final Provider4<HotelMediaManager> mediaManagerProvider;

    public MediaComponentFactory(Provider4<Context> contextProvider, Provider4<HotelMediaManager> mediaManagerProvider) {
        this.contextProvider = contextProvider;
        this.mediaManagerProvider = mediaManagerProvider;
    }

    public static MediaComponentFactory create(Provider4<Context> contextProvider, Provider4<HotelMediaManager> mediaManagerProvider) {
        return new MediaComponentFactory(contextProvider, mediaManagerProvider);
    }

    public static PriceSource newInstance(Context context, HotelMediaManager mediaManager) {
        return new PriceSource(context, mediaManager);
    }

    @Override
    public PriceSource get() {
        return newInstance(contextProvider.get(), mediaManagerProvider.get());
    }
}
