/*
 * A TextWatcher that reacts only in afterTextChanged: it runs the whole current text through the
 * colour parser and paints the preview view's background with the result.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garnolor.android.settings.IntroductionColorChooserActivity;

/**
 * Passes each edit of a hex colour field to its parser and shows the colour in the preview view;
 * text that is no colour clears the preview.
 */
public class ColorHexWatcher implements TextWatcher {
    public final Activity activity;
    public final IntroductionColorChooserActivity.ColorParser colorParser;
    public final TextView colorView;

    public ColorHexWatcher(Activity activity, IntroductionColorChooserActivity.ColorParser colorParser, TextView colorView) {
        this.activity = activity;
        this.colorParser = colorParser;
        this.colorView = colorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit with the full text, not just the changed part, so each
        // intermediate state of typing, such as a half-typed value, is parsed in turn.
        Integer color = colorParser.parseColor(editable.toString());
        // Color.TRANSPARENT is 0, so the view shows what lies behind it.
        colorView.setBackgroundColor(color != null ? color : Color.TRANSPARENT);
    }
}
