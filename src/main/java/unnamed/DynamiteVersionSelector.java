/*
 * The loader is asked for the local version first, and for the remote version only when the local
 * one is 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Version policy that selects the local module version when one is present and otherwise the
 * remote one.
 */
public final class DynamiteVersionSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context ctx, String name,
            DynamiteModule.VersionPolicy.IVersions loader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        int localVersion = loader.a(ctx, name);
        result.localVersion = localVersion;
        // A local version wins with selection -1; otherwise a non-zero remote version gives 1, and
        // when both are 0 selection keeps its default.
        if (localVersion != 0) {
            result.selection = -1;
        } else {
            int remoteVersion = loader.a(ctx, name, true);
            result.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                result.selection = 1;
            }
        }

        return result;
    }
}
