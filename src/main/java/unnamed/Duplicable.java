/*
 * Extends MessageLite2 and Cloneable with a copy() method returning another Duplicable.
 */
package unnamed;

public interface Duplicable
    extends MessageLite2, Cloneable
{

    public abstract Duplicable copy();
}
