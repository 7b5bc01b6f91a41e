/*
 * Declares a keyed content store that can be read, written, refreshed and paged, and that reports
 * ready content through a callback.
 */
package unnamed;

public interface ContentController {

    interface ContentCallback {
    void onContentReady(Resource<?> resource);
}

    Resource<?> getContent(CacheKey key);

    Resource<?> setContent(CacheKey key, Resource<?> resource);

    void refresh();

    void setPageIndex(int index);

    void setCallback(ContentCallback callback);
}
