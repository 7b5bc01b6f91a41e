/*
 * Forwards each short-named check to the matching Kotlin Intrinsics method, so callers get
 * Kotlin's own exceptions and messages.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that compiled Kotlin code calls under these names (kotlin.jvm.internal).
 */
public final class Wec {

    private Wec() {
    }

    /** Throws when an expression that must not be null is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Throws when a parameter that must not be null is null. */
    public static void c(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    /** Throws for a lateinit property that is read before it is set. */
    public static void d(String propertyName) {
        // The Kotlin method always throws, so this call never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
