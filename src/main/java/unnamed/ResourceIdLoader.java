/*
 * Loads a model from an Android resource id. It turns the id into an android.resource URI and
 * hands that URI to a URI-based loader; an id the Resources cannot resolve produces no fetcher.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public class ResourceIdLoader<T> implements ModelLoader<Integer, T>
{
    public final Resources resources;
    public final ModelLoader<Uri, T> uriLoader;
    
    public ResourceIdLoader(final Context context, final ModelLoader<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }
    
    public ResourceIdLoader(final Resources resources, final ModelLoader<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
    
    @Override
    public DataFetcher<T> getResourceFetcher(final Integer resourceId, final int width, final int height) {
        Uri uri = null;
        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(resourceId) + '/' + this.resources.getResourceTypeName(resourceId) + '/' + this.resources.getResourceEntryName(resourceId));
        }
        catch (Resources.NotFoundException ex) {
            // Level 5 is Log.WARN, so the warning appears only when warnings are loggable for this
            // tag.
            if (Log.isLoggable("ResourceLoader", 5)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, ex);
            }
        }
        // An unresolvable id yields null instead of a fetcher, so callers must handle null.
        return (uri != null) ? this.uriLoader.getResourceFetcher(uri, width, height) : null;
    }
}
