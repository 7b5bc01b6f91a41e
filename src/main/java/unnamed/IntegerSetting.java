/*
 * Mutable integer list that adds int setters, getters and a withValue variant.
 */
package unnamed;

public interface IntegerSetting extends MutableList<Integer> {
    IntegerSetting withValue(int i);

    void setInt(int i);

    int getInt(int i);
}
