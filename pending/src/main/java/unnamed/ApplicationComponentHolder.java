package unnamed;

import android.content.Context;

public final class ApplicationComponentHolder extends ComponentHolderBase {
    public final static String TAG = "Zmb";

    public ActivityComponent component;

    /**
     * The marker is ignored. The factory calls this form with a null marker.
     */
    public ApplicationComponentHolder(Context context, HolderConstructorMarker marker) {
        this(context);
    }

    public ApplicationComponentHolder(Context context) {
        // Only the application context reaches the builder, so a short-lived context passed in,
        // such as an activity, is not handed to the component.
        this.component = createComponent(context.getApplicationContext());
        // Injection runs only after the component is assigned.
        component.injectMembers(this);
    }


    /**
     * This method always return true
     *
     * @return always true
     */
    @Override
    public boolean isSingleton() {
        return true;
    }


    public ActivityComponent createComponent(Context applicationContext) {
        DebugLog.logDebug(TAG, "ApplicationComponent is created, make sure that it happens only once per module component");
        ActivityComponent.Builder builder = AppComponentImpl.builder();
        builder.setContext(applicationContext);
        return builder.build();
    }

    public static class Provider2 extends ComponentHolderFactory {

        public static Provider2 instance;

        /**
         * Synchronized so that concurrent callers all get the same factory instance.
         */
        public synchronized static Provider2 getInstance() {
            if (instance == null) {
                instance = new Provider2();
            }
            return instance;
        }

        @Override
        public ComponentHolderBase create(Context context) {
            return new ApplicationComponentHolder(context, null);
        }
    }
}
