/*
 * Callback contract for receiving a count and an untyped model object through two setters.
 */
package unnamed;

public interface CountedModel {

    void setCount(int count);

    void setModel(Object model);

}
