/*
 * After the target view has been laid out, shows an introduction overlay anchored on the view's
 * on-screen rectangle, using texts from the owner's provider. It then unregisters itself and
 * records in preferences that the hotel autocompletion introduction was shown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class IntroductionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final ViewActionHelper owner;
    public final View view;
    public final Activity activity;
    
    public IntroductionLayoutListener(final ViewActionHelper owner, final View view, final Activity activity) {
        this.owner = owner;
        this.view = view;
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        final Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        final IntroductionTexts texts = ViewActionHelper.getIntroductionProvider(this.owner).getTexts();
        IntroductionOverlay.show(this.activity, rect, texts.getTitle(), texts.getDescription(), texts.getButtonText());
        // Removal happens only while the observer is alive; without it the overlay would be shown
        // again on every later layout pass.
        if (this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        ViewActionHelper.getPreferences(this.owner).setBoolean("hotelAutocompletionIntroductionShown", true);
    }
}
