/*
 * Immutable holder for a list of URIs.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class UriList {
    public final List<Uri> uris;

    public UriList(List<Uri> uris) {
        this.uris = uris;
    }
}
