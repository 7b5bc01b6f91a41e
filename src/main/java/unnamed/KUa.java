/*
 * Keeps one KUa per name in a static map; a() returns the cached one or builds and stores a new
 * one. Lookup and insert happen under the class lock, so two callers racing on the same name still
 * get the same object.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A push messaging project initialized in the app under a name, with its options. a() initializes
 * one once; a second call with the same name returns the first.
 */
public final class KUa {
    /**
     * Accessed under the class lock in a().
     */
    public static final Map<String, KUa> projects = new HashMap<>();

    public final Context context;
    public final MUa options;
    public final String name;

    public KUa(Context context, MUa options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /**
     * The options of a later call with a known name are ignored; the first call's options stay.
     */
    public static synchronized KUa a(Context context, MUa options, String name) {
        KUa project = projects.get(name);
        if (project == null) {
            // The application context is stored so that the cached project does not keep a
            // shorter-lived context such as an activity; the given context is used only when it
            // has none.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            project = new KUa(appContext, options, name);
            projects.put(name, project);
        }
        return project;
    }
}
