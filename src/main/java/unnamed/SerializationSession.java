/*
 * Pairs the context of a serialization run with the class scanner for one object's class. Both are
 * fixed at construction and are read through getters.
 */
package unnamed;

/**
 * The reading or writing of one object of a class within a serialization run.
 */
public class SerializationSession {
    public final SerializationContext context;
    public final ClassScanner scanner;

    public SerializationSession(SerializationContext context, ClassScanner scanner) {
        this.context = context;
        this.scanner = scanner;
    }

    public SerializationContext getContext() {
        return context;
    }

    public ClassScanner getScanner() {
        return scanner;
    }
}
