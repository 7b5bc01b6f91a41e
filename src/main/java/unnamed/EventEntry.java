/*
 * A message class with no known fields. Equality and hashing look only at the unknown fields and
 * treat null and empty the same.
 */
package unnamed;

/**
 * One entry of a log event's repeated field 3. Its fields are not known here, so all of them are
 * kept as unknown fields.
 */
public final class EventEntry extends ExtendableMessage {
    private static volatile EventEntry[] empty;

    public EventEntry() {
        unknownFields = null;
        // cachedSize starts at -1, a value that no real size can have.
        cachedSize = -1;
    }

    public static EventEntry[] emptyArray() {
        // Double-checked locking on the volatile field creates one shared empty array on the first
        // call.
        if (empty == null) {
            synchronized (EventEntry.class) {
                if (empty == null) {
                    empty = new EventEntry[0];
                }
            }
        }
        return empty;
    }

    @Override
    public EventEntry clone() throws CloneNotSupportedException {
        return (EventEntry) deepCopy();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventEntry)) {
            return false;
        }
        EventEntry other = (EventEntry) o;
        if (unknownFields == null || unknownFields.isEmpty()) {
            return other.unknownFields == null || other.unknownFields.isEmpty();
        }
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31; empty and null unknown fields both add 0, which matches equals.
        int hash = 527 + EventEntry.class.getName().hashCode();
        return hash * 31 + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
    }
}
