/*
 * Contract for resources that can be re-parameterized and expose primary and secondary params.
 */
package unnamed;

/**
 * A parameterized resource.
 */
public interface Parameterized extends Copyable, Cloneable {

    Parameterized withParams(Params params);

    Params getPrimary();

    Params getSecondary();

}
