/*
 * Produces one Bit for each position of a Mask, from getBitCount minus one down to 0. Each Bit
 * records whether that position is clear and holds its power-of-two value.
 */
package unnamed;

import java.util.Iterator;

// Walks the bits of a mask from the highest index down to zero
public class FlagBitIterator implements Iterator<BitFlags.Group.Bit> {
    public final BitFlags.Group.Mask source;
    public int bitIndex;

    public FlagBitIterator(BitFlags.Group.Mask source) {
        this.source = source;
        // Starts at the highest position. A mask with a bit count of 0 gives -1, so hasNext is
        // false at once.
        this.bitIndex = BitFlags.Group.Mask.getBitCount(source) - 1;
    }

    @Override
    public boolean hasNext() {
        return this.bitIndex >= 0;
    }

    @Override
    public BitFlags.Group.Bit next() {
        // For example, with bits 101 and a count of 3, successive calls give value 4 set, then 2
        // unset, then 1 set.
        long bit = BitFlags.Group.Mask.getBits(this.source) & 1 << this.bitIndex;
        BitFlags.Group.Bit flag = new BitFlags.Group.Bit();
        flag.unset = bit == 0;
        // Computes 2 raised to the position and casts the result to int.
        flag.value = (int) Math.pow(2.0, this.bitIndex);
        this.bitIndex--;
        return flag;
    }

    @Override
    public void remove() {
    }
}
