// Stand-in for Material Tap Target Prompt's uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal: the circle around the prompt's target and its ripple.
package uk.co.samuelwall.materialtaptargetprompt.extras;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The library's PromptFocal is abstract, and subclasses such as CirclePromptFocal draw the shape;
 * this stub always draws a plain circle itself.
 */
public class PromptFocal {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float rippleRadius;

    public PromptFocal(int colour, float radius) {
        paint.setColor(colour);
        ripplePaint.setColor(colour);
        this.radius = radius;
    }

    /**
     * Sizes the circle for the prompt's reveal (0 to 1) and fades it by the alpha modifier.
     */
    public void update(PromptOptions options, float revealModifier, float alphaModifier) {
        radius = options.getFocalRadius() * revealModifier;
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, alphaModifier))));
    }

    /**
     * Grows the ripple with the pulse's progress and fades it by the given alpha.
     */
    public void updateRipple(float revealModifier, float alphaModifier) {
        rippleRadius = radius * (1 + revealModifier);
        ripplePaint.setAlpha(Math.round(Math.max(0f, Math.min(255f, 150 * alphaModifier / 3.2f))));
    }

    void draw(Canvas canvas, float x, float y) {
        if (rippleRadius > radius) {
            canvas.drawCircle(x, y, rippleRadius, ripplePaint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
