/*
 * Implementers hold a RevealInfo that is read and replaced through the getter and setter; its
 * radius field is public and mutable.
 */
package unnamed;

/**
 * A view that can be drawn revealed through a circle.
 */
public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /**
     * The reveal circle's radius; Float.MAX_VALUE reveals the whole view.
     */
    class RevealInfo {
        public float radius;
    }
}
