/*
 * One method, which returns the type's default instance as a plain Object.
 */
package unnamed;

/**
 * A message that knows the default instance of its type.
 */
public interface ClearcutRecordMessage {
    Object defaultInstance();
}
