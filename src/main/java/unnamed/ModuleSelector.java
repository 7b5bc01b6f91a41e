/*
 * Runs two queries on versions for the module id, stores their results in result.a and result.b,
 * and records in result.c how the two compare.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleSelector implements DynamiteModule.a {
    @Override
    public final DynamiteModule.a.b a(Context context, String moduleId, DynamiteModule.a.a_2 versions)
            throws DynamiteModule.LoadingException {
        DynamiteModule.a.b result = new DynamiteModule.a.b();
        result.a = versions.a(context, moduleId);
        // The boolean passed to the second query depends on whether the first query returned zero.
        if (result.a != 0) {
            result.b = versions.a(context, moduleId, false);
        } else {
            result.b = versions.a(context, moduleId, true);
        }
        // c is 0 when both values are zero, -1 when a is at least b, and 1 otherwise; for example
        // a=3, b=5 gives 1 and a=5, b=5 gives -1.
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.a >= result.b) {
            result.c = -1;
        } else {
            result.c = 1;
        }
        return result;
    }
}
