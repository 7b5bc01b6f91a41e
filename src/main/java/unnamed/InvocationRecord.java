/*
 * Cannot be instantiated because its constructor is private; it only groups the nested Builder.
 */
package unnamed;

/**
 * The record of a job run that an outside scheduler reports back.
 */
public final class InvocationRecord {

    private InvocationRecord() {
    }

    /**
     * Builds the job run the record stands for.
     */
    public static class Builder extends JobInvocation.Builder {
    }
}
