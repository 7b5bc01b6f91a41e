/*
 * An immutable pair of pixel sizes; nothing checks that they are positive.
 */
package unnamed;

/**
 * The size of an item of the media grid, in pixels.
 */
public class ItemSize {

    public final int width;
    public final int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
