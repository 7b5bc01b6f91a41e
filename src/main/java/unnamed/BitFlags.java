/*
 * Static helpers for int bit flags: combine ORs an array of flags into one value, and getSetFlags
 * lists which entries of EMPTY_INTS are fully contained in a value. The nested Group types hold a
 * flag group as plain data.
 */
package unnamed;

public final class BitFlags {

  public static final int[] EMPTY_INTS = new int[]{};

  /**
   * A null array yields 0, the same as an empty one; for example {1, 4} gives 5.
   */
  public static int combine(int[] values) {
    if (values == null) {
      return 0;
    }
    int result = 0;
    for (int i : values) {
      result = result | i;
    }
    return result;
  }

  /**
   * Makes two passes over EMPTY_INTS: the first counts the flags whose bits are all set in
   * variable, and the second fills an array of exactly that size in the same order.
   */
  public static int[] getSetFlags(int variable) {
    int count = 0;
    for (int i : EMPTY_INTS) {
      count += ((variable & i) == i) ? 1 : 0;
    }

    final int[] result = new int[count];
    int position = 0;
    for (int i : EMPTY_INTS) {
      if ((variable & i) == i) {
        result[position] = i;
        position++;
      }
    }
    return result;
  }

  /**
   * A group of flags. A Mask holds the group's bits and how many there are; FlagBitIterator walks
   * it as one Bit per position.
   */
  public static final class Group {

    public static final class Bit {
      public boolean unset;
      public int value;
    }

    public static final class Mask {
      public final long bits;
      public final int bitCount;

      public Mask(long bits, int bitCount) {
        this.bits = bits;
        this.bitCount = bitCount;
      }

      public static int getBitCount(Mask mask) {
        return mask.bitCount;
      }

      public static long getBits(Mask mask) {
        return mask.bits;
      }
    }
  }
}
