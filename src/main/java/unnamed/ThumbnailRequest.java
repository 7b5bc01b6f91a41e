/*
 * Holds one checked size factor.
 */
package unnamed;

/**
 * A smaller first load of a request: the same model at a fraction of the target size, shown until
 * the full load arrives.
 */
public final class ThumbnailRequest {
    public final float sizeMultiplier;

    public ThumbnailRequest(float sizeMultiplier) {
        // The accepted range is (0, 1]: 1 and 0.25 are accepted, while 0 and 1.5 throw.
        if (sizeMultiplier <= 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        this.sizeMultiplier = sizeMultiplier;
    }
}
