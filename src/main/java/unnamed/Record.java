/*
 * Plain mutable holder for a name, a count and a timestamp, with no behavior.
 */
package unnamed;

public class Record {

    public String name;
    public int count;
    public long timestamp;
}
