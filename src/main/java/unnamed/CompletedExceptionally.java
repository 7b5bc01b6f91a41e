/*
 * Holds the throwable that ended a computation plus a handled flag built by FlagFactory. isHandled
 * reads the flag, and makeHandled passes the flag's compareAndSet(false, true) result straight
 * back to the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class CompletedExceptionally {
	
	public final Throwable cause;
	public final AtomicFlag handled;
	
	public final boolean isHandled() {
		return handled.get();
	}
	
	public final boolean makeHandled() {
		return handled.compareAndSet(false, true);
	}
	
	@Override
	public String toString() {
		return ObjectFormatter.simpleClassName(this) + "[" + cause + "]";
	}

	public CompletedExceptionally(Throwable cause, boolean handled) {
		Intrinsics.checkParameterIsNotNull(cause, "cause");
		this.cause = cause;
		this.handled = FlagFactory.create(handled);
	}
	
	// Bit 2 of the mask selects the default value false for handled.
	public CompletedExceptionally(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
		// For example, mask 2 with handled true gives (2 & 2) != 0, so handled becomes false; mask
		// 0 keeps the caller's value.
		this(cause, (mask & 2) != 0 ? false : handled);
	}
	
}
