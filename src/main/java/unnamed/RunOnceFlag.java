/*
 * Runs a handler at most once per flag instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RunOnceFlag {
    public static final Companion COMPANION = new Companion(null);
    public static final RunOnceFlag INSTANCE;
    public boolean initialized;

    static {
        // the shared instance starts out already initialized
        RunOnceFlag flag = new RunOnceFlag();
        flag.initialized = true;
        INSTANCE = flag;
    }

    public static final class Companion {

        public final RunOnceFlag getInstance() {
            return RunOnceFlag.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * True gives a fresh flag whose first runOnce runs its handler. False gives the shared
         * INSTANCE, which starts initialized, so runOnce on it does nothing while initialized
         * stays true.
         */
        public final RunOnceFlag obtain(boolean onLoginFlushCaches) {
            return onLoginFlushCaches ? new RunOnceFlag() : getInstance();
        }
    }

    public static final RunOnceFlag getInstance() {
        return COMPANION.getInstance();
    }

    /**
     * The flag is set before the handler runs, so a handler that throws is not retried.
     */
    public final void runOnce(Function0<Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        if (!this.initialized) {
            this.initialized = true;
            handler.invoke();
        }
    }
}
