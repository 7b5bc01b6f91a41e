package unnamed;

public interface ContentController {

    interface ContentCallback {
    void onContentReady(Resource<?> resource);
}

    Resource<?> getContent(ContentKey key);

    Resource<?> setContent(ContentKey key, Resource<?> resource);

    void refresh();

    void setPageIndex(int index);

    void setCallback(ContentCallback callback);
}
