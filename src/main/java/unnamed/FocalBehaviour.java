/*
 * Abstract base; each subclass decides how a colour is applied to that background.
 */
package unnamed;

/**
 * The prompt's background around its focal point.
 */
public abstract class FocalBehaviour {

    public abstract void setColour(int colour);
}
