/*
 * Adapts a byte reader to iteration by boxing nextByte results; removal is unsupported.
 */
package unnamed;

public abstract class ByteIterator implements ByteReader {

    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
