/*
 * Constants: VERSION_2 is 2, and VERSIONS lists 1 then 2.
 */
package unnamed;

public final class ProtocolVersions {
    public static final int VERSION_2;
    public static final int[] VERSIONS;

    static {
        VERSION_2 = 2;
        VERSIONS = new int[]{1, 2};
    }
}
