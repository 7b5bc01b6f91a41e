/*
 * Models an access decision as one of three stateless cases, Unknown, Allow and Deny, or as
 * AllowExceptionWithPredefinedReason, which carries an HRSReasons value. Callers tell the cases
 * apart by type. The three stateless cases use Object's identity equality, while the
 * reason-carrying case compares and hashes by its reason.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSReasons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccessDecision {

    public AccessDecision() {
    }

    /**
     * Each subclass calls this with null; the marker is ignored and construction goes on to the
     * no-argument constructor.
     */
    public AccessDecision(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Unknown extends AccessDecision {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }

    public static final class Allow extends AccessDecision {
        public static final Allow INSTANCE = new Allow();

        public Allow() {
            super(null);
        }
    }

    public static final class Deny extends AccessDecision {
        public static final Deny INSTANCE = new Deny();

        public Deny() {
            super(null);
        }
    }

    public static final class AllowExceptionWithPredefinedReason extends AccessDecision {
        public final HRSReasons reasons;

        public AllowExceptionWithPredefinedReason(HRSReasons reason) {
            super(null);
            this.reasons = reason;
        }

        public final HRSReasons getReasons() {
            return this.reasons;
        }

        @Override
        public boolean equals(Object obj) {
            // Intrinsics.areEqual treats two null reasons as equal, so two instances built with
            // null reasons compare equal.
            return this == obj || ((obj instanceof AllowExceptionWithPredefinedReason) && Intrinsics.areEqual(this.reasons, ((AllowExceptionWithPredefinedReason) obj).reasons));
        }

        @Override
        public int hashCode() {
            // A null reason hashes to 0, which keeps hashCode consistent with equals for the
            // null-reason case.
            HRSReasons hRSReasons = this.reasons;
            if (hRSReasons != null) {
                return hRSReasons.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "AllowExceptionWithPredefinedReason(reasons=" + this.reasons + ")";
        }
    }
}
