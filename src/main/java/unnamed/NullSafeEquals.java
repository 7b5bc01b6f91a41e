package unnamed;

public final class NullSafeEquals extends UtilBase
{

    /**
     * null-safe equals method for to given objects
     * @param first object to compare
     * @param second object to compare to
     * @return whether objects are equal
     */
    public static boolean equalsNullSafe(Object first, Object second)
    {
        // Identity covers two nulls, so (null, null) is true and (null, "a") is false.
        return (first == second || (first != null && first.equals(second)));
    }

}
