/*
 * A LogSink that discards every error and warning. It reports level 2 unless the public field is
 * changed.
 */
package unnamed;

public final class NoOpLogger implements LogSink {
    public int level = 2;

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void logError(String text) {
    }

    @Override
    public final void logWarning(String text) {
    }
}
