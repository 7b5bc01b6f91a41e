// Stand-in for Material Tap Target Prompt's uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions: what a shown prompt draws.
package uk.co.samuelwall.materialtaptargetprompt.extras;

import android.graphics.Canvas;

public class PromptOptions {
    private final PromptFocal focal;
    private final float focalRadius;

    /**
     * The library builds these options from a resource finder and setters, not from a colour and
     * radius.
     */
    public PromptOptions(int focalColour, float focalRadius) {
        this.focalRadius = focalRadius;
        this.focal = new PromptFocal(focalColour, focalRadius);
    }

    public float getFocalRadius() {
        return focalRadius;
    }

    public PromptFocal getPromptFocal() {
        return focal;
    }

    public void drawFocal(Canvas canvas, float x, float y) {
        focal.draw(canvas, x, y);
    }
}
