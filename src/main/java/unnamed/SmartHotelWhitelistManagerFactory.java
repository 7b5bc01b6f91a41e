/*
 * Factory that builds a HotelVenueIdResolver.VenueIdWriter from a ContentResolver. Each get call
 * fetches the resolver from the provider and constructs a new writer, so no writer is shared
 * between calls.
 */
package unnamed;

import android.content.ContentResolver;

public final class SmartHotelWhitelistManagerFactory implements Factory<HotelVenueIdResolver.VenueIdWriter> {

    public final Provider4<ContentResolver> contentResolverProvider;

    public SmartHotelWhitelistManagerFactory(Provider4<ContentResolver> contentResolverProvider) {
        this.contentResolverProvider = contentResolverProvider;
    }

    public static SmartHotelWhitelistManagerFactory create(Provider4<ContentResolver> contentResolverProvider) {
        return new SmartHotelWhitelistManagerFactory(contentResolverProvider);
    }

    public static HotelVenueIdResolver.VenueIdWriter create(ContentResolver contentResolver) {
        return new HotelVenueIdResolver.VenueIdWriter(contentResolver);
    }

    @Override
    public HotelVenueIdResolver.VenueIdWriter get() {
        return create(contentResolverProvider.get());
    }
}
