package unnamed;

/**
 * The type a member declares for its values.
 */
public interface DeclaredType extends FieldType {
}
