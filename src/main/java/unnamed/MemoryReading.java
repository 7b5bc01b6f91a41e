/*
 * Immutable pair of a time and a used-memory amount, built either directly or through the fluent
 * Builder.
 */
package unnamed;

/**
 * The memory in use at one time.
 */
public final class MemoryReading {
    public final long timestamp;
    public final int usedMemory;

    public MemoryReading(long timestamp, int usedMemory) {
        this.timestamp = timestamp;
        this.usedMemory = usedMemory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Fields left unset stay 0 at build time. A builder can be reused, and each build makes a
         * new reading from its current values.
         */
        public long timestamp;
        public int usedMemory;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setUsedMemory(int usedMemory) {
            this.usedMemory = usedMemory;
            return this;
        }

        public MemoryReading build() {
            return new MemoryReading(timestamp, usedMemory);
        }
    }
}
