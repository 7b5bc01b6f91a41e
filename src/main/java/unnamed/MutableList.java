/*
 * A random-access List whose mutability can be switched off and queried, and which can make sized
 * mutable copies.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface MutableList<E> extends List<E>, RandomAccess
{
    MutableList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();

    boolean isMutable();
}
