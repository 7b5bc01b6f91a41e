/*
 * Keeps a paint in the background colour and remembers that colour's alpha in baseColourAlpha for
 * later use.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * A background in one colour; its alpha is the colour's own.
 */
public class DefaultFocalBehaviour extends FocalBehaviour {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int baseColourAlpha;

    @Override
    public void setColour(int colour) {
        paint.setColor(colour);
        baseColourAlpha = Color.alpha(colour);
        // The paint's alpha equals the colour's own alpha here; baseColourAlpha keeps it so a
        // later change to the paint's alpha can be undone.
        paint.setAlpha(baseColourAlpha);
    }
}
