/*
 * Generic contract for a loaded value: read it, report its size, recycle it.
 */
package unnamed;

public interface Resource<Z> {
   int getSize();

   void recycle();

   Z get();
}
