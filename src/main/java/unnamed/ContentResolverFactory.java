/*
 * Dependency-injection factory. get asks the provider for a context on every call and returns that
 * context's ContentResolver. newInstance does the same for a context already at hand, and create
 * only wraps the provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Hands out the content resolver of the app context.
 */
public final class ContentResolverFactory implements Factory<ContentResolver> {
    public final Provider<Context> contextProvider;

    public ContentResolverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContentResolverFactory create(Provider<Context> contextProvider) {
        return new ContentResolverFactory(contextProvider);
    }

    public static ContentResolver newInstance(Context context) {
        return context.getContentResolver();
    }

    @Override
    public ContentResolver get() {
        return newInstance(contextProvider.get());
    }
}
