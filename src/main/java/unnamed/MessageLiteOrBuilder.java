/*
 * Shared by messages and builders, so either one can give the type's default instance.
 */
package unnamed;

/**
 * A message or builder that knows the default instance of its type.
 */
public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();
}
