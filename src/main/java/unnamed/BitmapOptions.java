/*
 * Each call picks one scale mode for the request: crop to fill, or fit inside.
 */
package unnamed;

/**
 * The scaling options of a request that decodes a Bitmap.
 */
public interface BitmapOptions {

    void applyCenterCrop();

    void applyFitCenter();
}
