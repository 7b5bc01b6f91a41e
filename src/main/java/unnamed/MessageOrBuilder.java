package unnamed;

/**
 * A generated message or its builder.
 */
public interface MessageOrBuilder {
}
