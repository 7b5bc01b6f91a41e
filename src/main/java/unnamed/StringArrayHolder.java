/*
 * Holds a string array and an integer position; the array is kept by reference, not copied.
 */
package unnamed;

public class StringArrayHolder {

    public final String[] values;
    public final int position;

    public StringArrayHolder(String[] values, int position) {
        this.position = position;
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }

    public int getPosition() {
        return position;
    }
}
