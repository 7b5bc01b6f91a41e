/*
 * Keeps the application context rather than the given one when one exists, and falls back to the
 * given context when it returns null. A null argument throws NullPointerException.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the objects of a screen the application context and its resources, without keeping the
 * screen itself.
 */
public class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
