/*
 * perform takes an operation number and two arguments whose meaning depends on it; Operation holds
 * the one constant and cannot be instantiated.
 */
package unnamed;

/**
 * Something that performs numbered operations, as generated messages answer method constants.
 */
public interface OperationTarget {
    Object perform(int operation, Object arg0, Object arg1);

    final class Operation {
        /** Asks a message for a new, empty mutable instance of its type. */
        public static final int DELEGATED = GeneratedMessage.MessageMethod.NEW_MUTABLE_INSTANCE;

        private Operation() {
        }
    }
}
