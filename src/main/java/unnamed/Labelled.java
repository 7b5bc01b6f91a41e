/*
 * Declares one accessor for a text label.
 */
package unnamed;

public interface Labelled
{
    String getLabel();
}
