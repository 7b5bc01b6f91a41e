/*
 * An immutable holder of two ids, filled through the nested builder class a, whose a() checks the
 * application id before constructing.
 */
package unnamed;

/**
 * Options of a push messaging project: its application id and its sender id. Built with
 * {@link MUa.a}.
 */
public final class MUa {
    public final String applicationId;
    public final String senderId;

    public MUa(String applicationId, String senderId) {
        this.applicationId = applicationId;
        this.senderId = senderId;
    }

    /**
     * Builder of the options: a(String) sets the application id, b(String) the sender id, a()
     * builds them.
     */
    public static final class a {
        public String applicationId;
        public String senderId;

        public a() {
        }

        public a a(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public a b(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public MUa a() {
            // Only the application id is required: null or empty throws IllegalStateException,
            // while the sender id may stay null.
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("applicationId must be set");
            }
            return new MUa(applicationId, senderId);
        }
    }
}
