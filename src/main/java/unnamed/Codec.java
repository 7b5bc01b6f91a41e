package unnamed;

/**
 * Type of the stateless shared instances DefaultFilter, DefaultInstanceHolder, DefaultRegistrar,
 * DefaultSerializer and EmptySchema.
 */
public interface Codec {
}
