package unnamed;

/**
 * A repeated int64 field.
 */
public interface LongList extends ValueBuilder<Long> {
}
