/*
 * Computes shadow padding as the shadow size plus, when asked, the room a rounded corner leaves
 * uncovered along its diagonal.
 */
package unnamed;

/**
 * The padding a shadow of the given size needs around a shape with rounded corners. The shadow
 * falls below the shape, so it takes half as much room again at the top and bottom.
 */
public final class ShadowPadding {
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Example: size 4 and radius 10 with corners gives 4 * 1.5 + 0.293 * 10, about 8.93.
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * 1.5f;
    }

    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
