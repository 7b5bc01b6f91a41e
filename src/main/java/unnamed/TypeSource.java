/*
 * A single accessor, which TypeDetail also implements.
 */
package unnamed;

/**
 * The class a description is of.
 */
public interface TypeSource {
    Class getType();
}
