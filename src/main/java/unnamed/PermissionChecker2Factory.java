/*
 * Builds a PermissionChecker2 from the context provider. create wraps the provider, and
 * newInstance builds from a ready context. Nothing is cached here, so each get yields a new
 * checker with its own empty denial set.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the permission checker for the app context.
 */
public final class PermissionChecker2Factory implements Factory<PermissionChecker2> {
    public final Provider<Context> contextProvider;

    public PermissionChecker2Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionChecker2Factory create(Provider<Context> contextProvider) {
        return new PermissionChecker2Factory(contextProvider);
    }

    public static PermissionChecker2 newInstance(Context context) {
        return new PermissionChecker2(context);
    }

    @Override
    public PermissionChecker2 get() {
        return newInstance(contextProvider.get());
    }
}
