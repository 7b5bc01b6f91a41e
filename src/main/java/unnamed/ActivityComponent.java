/*
 * Declares the component contract: a Builder takes the context and builds the component, and the
 * component then fills an ApplicationComponentHolder's members.
 */
package unnamed;

import android.content.Context;

/**
 * The application's dependency component, built for the application context.
 */
public interface ActivityComponent {

    void injectMembers(ApplicationComponentHolder holder);

    interface Builder {
        Builder setContext(Context context);

        ActivityComponent build();
    }
}
