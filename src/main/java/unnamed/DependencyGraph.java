/*
 * Holds one common component and the objects it injects into this holder. The Companion singleton
 * is the factory that creates the holder from a context, and the Builder and Holder classes both
 * return that same Companion.
 */
package unnamed;

import android.content.Context;

import dagger.android.DispatchingAndroidInjector;

/**
 * The common module's object graph. It builds the common component (AppComponentImpl2), which
 * injects this graph's android injector and warning reporter; the common module's activities,
 * fragments, views, services and receivers are injected through it.
 */
public final class DependencyGraph extends ComponentHolderBase implements InjectorHost {

    public DispatchingAndroidInjector<Object> androidInjector;

    public GtmWarningReporter warningReporter;

    public final CommonComponent component;

    public DependencyGraph(Context context) {
        // Like the application's holder, the component only ever sees the application context.
        CommonComponent.Builder builder = AppComponentImpl2.builder();
        builder.setContext(context.getApplicationContext());
        this.component = builder.build();
        // Injection must follow build, because it fills androidInjector and warningReporter, which
        // stay null until then.
        component.inject(this);
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public MembersInjector2<Object> injector() {
        // Returns the field that the constructor's inject call set.
        return androidInjector;
    }

    /**
     * Makes the graph for the context of the first component that is injected; the graph is
     * made once and shared.
     */
    public static class Companion extends ComponentHolderFactory {

        public static Companion instance;

        /**
         * Synchronized lazy creation, so concurrent first calls still share one Companion.
         */
        public synchronized static Companion getInstance() {
            if (instance == null) {
                instance = new Companion();
            }
            return instance;
        }

        @Override
        public ComponentHolderBase create(Context context) {
            // Each call builds a new graph with its own component.
            return new DependencyGraph(context);
        }
    }

    public static final class Builder {

        public static Companion build() {
            return Companion.getInstance();
        }
    }

    public static final class Holder {

        public static Companion getGraph() {
            return Companion.getInstance();
        }
    }
}
