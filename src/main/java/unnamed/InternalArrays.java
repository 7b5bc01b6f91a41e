/*
 * The equals and hash helpers agree with each other: arrays that the equals methods treat as equal
 * get the same hash, because null and empty arrays both hash to 0 and null elements add nothing to
 * an object array's hash.
 */
package unnamed;

import java.util.Arrays;

/**
 * Equality and hashing of repeated fields. A null field and an empty one are the same; in arrays
 * of objects, null elements are skipped.
 */
public final class InternalArrays {
    private InternalArrays() {
    }

    public static boolean intArraysEqual(int[] a, int[] b) {
        // A null or empty a equals only a null or empty b; otherwise Arrays.equals returns false
        // for a null b.
        if (a == null || a.length == 0) {
            return b == null || b.length == 0;
        }
        return Arrays.equals(a, b);
    }

    public static boolean arraysEqual(int[] a, int[] b) {
        return intArraysEqual(a, b);
    }

    public static boolean arraysEqual(long[] a, long[] b) {
        if (a == null || a.length == 0) {
            return b == null || b.length == 0;
        }
        return Arrays.equals(a, b);
    }

    /**
     * Walks both arrays with separate cursors that skip nulls, so {null, "x"} equals {"x"}; the
     * arrays are equal only if both run out of non-null elements at the same step.
     */
    public static boolean arraysEqual(Object[] a, Object[] b) {
        int lengthA = a == null ? 0 : a.length;
        int lengthB = b == null ? 0 : b.length;
        int i = 0;
        int j = 0;
        while (true) {
            while (i < lengthA && a[i] == null) {
                i++;
            }
            while (j < lengthB && b[j] == null) {
                j++;
            }
            boolean atEndA = i >= lengthA;
            boolean atEndB = j >= lengthB;
            if (atEndA || atEndB) {
                return atEndA && atEndB;
            }
            if (!elementsEqual(a[i], b[j])) {
                return false;
            }
            i++;
            j++;
        }
    }

    private static boolean elementsEqual(Object a, Object b) {
        // byte[] elements are compared by content, because their own equals checks only identity.
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    public static int intArrayHashCode(int[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }

    public static int arrayHashCode(int[] array) {
        return intArrayHashCode(array);
    }

    public static int arrayHashCode(long[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }

    public static int arrayHashCode(Object[] array) {
        int result = 0;
        if (array != null) {
            for (Object element : array) {
                if (element != null) {
                    // Each non-null element folds in as result * 31 + hash, starting from 0, so
                    // {"x"} and {null, "x"} both hash to "x".hashCode().
                    int hash = element instanceof byte[] ? Arrays.hashCode((byte[]) element) : element.hashCode();
                    result = result * 31 + hash;
                }
            }
        }
        return result;
    }
}
