package unnamed;

/**
 * Type of ConstantHolder's shared instance.
 */
public interface Strategy {
}
