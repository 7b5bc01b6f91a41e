/*
 * Weakly references a Throwable while comparing and hashing by that object's identity, so
 * instances can serve as hash keys and be queued when the Throwable is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference
extends WeakReference<Throwable> {
    /**
     * Captured at construction so hashCode stays stable after the referent is cleared.
     */
    public final int identityHash;

    public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        // The null check follows super, which must come first; a null referent still ends in
        // NullPointerException.
        if (throwable != null) {
            this.identityHash = System.identityHashCode(throwable);
            return;
        }
        throw new NullPointerException("The referent cannot be null");
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if (object == null) return equal;
        if (object.getClass() != ThrowableWeakReference.class) return equal;
        if (this == object) {
            return true;
        }
        ThrowableWeakReference other = (ThrowableWeakReference)object;
        if (this.identityHash != other.identityHash) return equal;
        if (this.get() != other.get()) return equal;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
