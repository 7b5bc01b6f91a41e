package unnamed;

/**
 * The click mapper used when there is no primary one.
 */
public interface FallbackMapper extends PrimaryMapper {
}
