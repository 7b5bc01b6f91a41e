/*
 * A dependency-injection factory. On each call, get reads a Context and a JsonSerializer from its
 * providers and passes them to TrackingPreferences.getInstance. Because that instance is created
 * once, every call returns the same object. create and the static provider let generated code
 * build the factory or skip it.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the app-wide tracking preferences, which TrackingPreferences creates once.
 */
public final class TrackingPreferencesFactory implements Factory<TrackingPreferences> {
    public final Provider<Context> contextProvider;
    public final Provider<JsonSerializer> serializerProvider;

    public TrackingPreferencesFactory(Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
    }

    public static TrackingPreferencesFactory create(Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider) {
        return new TrackingPreferencesFactory(contextProvider, serializerProvider);
    }

    public static TrackingPreferences provideTrackingPreferences(Context context, JsonSerializer serializer) {
        return TrackingPreferences.getInstance(context, serializer);
    }

    @Override
    public TrackingPreferences get() {
        return provideTrackingPreferences(contextProvider.get(), serializerProvider.get());
    }
}
