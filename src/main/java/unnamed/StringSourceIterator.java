/*
 * Walks the positions of a StringValue's text and yields the indexes, not the characters, each as
 * a NumberValue holding a double. Example: for text "ab" it yields 0.0 and then 1.0, after which
 * hasNext is false and next throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringSourceIterator implements Iterator {
    
    public final StringValue source;
    
    public int index;
    
    public StringSourceIterator(final StringValue source) {
        this.source = source;
        this.index = 0;
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < StringValue.getValue(this.source).length();
    }
    
    @Override
    public final Object next() {
        if (this.index >= StringValue.getValue(this.source).length()) {
            throw new NoSuchElementException();
        } else {
            // The post-increment returns the current index and then moves on to the next one.
            return new NumberValue((double) this.index++);
        }
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
}
