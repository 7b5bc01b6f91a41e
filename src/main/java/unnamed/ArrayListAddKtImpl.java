/*
 * Concrete subclass of ArrayListAddKt that adds no members of its own.
 */
package unnamed;

public class ArrayListAddKtImpl extends ArrayListAddKt
{
}
