/*
 * One method: getType returns the class used for the label's values.
 */
package unnamed;

/**
 * The type a label's values are read and written as.
 */
public interface DependentType {
    Class getType();
}
