/*
 * Fills a static table once, at class initialization. The table maps each
 * GeneratedMessageLite.MethodToInvoke constant, indexed by the constant less one, to a fixed case
 * number from 1 to 7. Each assignment sits in its own try block. If a constant is missing when the
 * code runs, only its slot stays 0 and the remaining slots are still filled.
 */
package unnamed;

public final class EnumOrdinalMapping {
    // Maps each method constant to the case number used when switching on it
    public static final int[] dependencyTypeOrdinals;

    static {
        // The table has one slot per constant. Any slot that is not assigned below keeps 0, which
        // matches none of the case numbers 1 to 7.
        dependencyTypeOrdinals = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            // NoSuchFieldError is thrown at runtime when the referenced constant is absent from
            // the loaded class. It is caught so that initialization goes on.
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dependencyTypeOrdinals[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
