/*
 * An immutable holder of the three overlay texts. Nothing checks them, so any may be null, and
 * IntroductionOverlay.addText leaves out null or empty text.
 */
package unnamed;

/**
 * The title, description and button text of a feature introduction overlay.
 */
public class IntroductionTexts {
    public final String title;
    public final String description;
    public final String buttonText;

    public IntroductionTexts(String title, String description, String buttonText) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }
}
