/*
 * Makes the first occurrence of a substring in a TextView clickable, with a span that runs a
 * callback when tapped. addLinkWithFlag finds the substring, sets the span on the shown text or on
 * a spannable copy, and installs LinkMovementMethod so taps reach the span.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class LinkSpan extends ClickableSpan {

    public final ClickCallback callback;
    /**
     * When true, onClick hands the callback to ThrottleKt.runWithoutThrottle instead of calling it
     * directly.
     */
    public boolean postToMain;

    public LinkSpan(ClickCallback callback, boolean postToMain) {
        this.callback = callback;
        this.postToMain = postToMain;
    }

    public static void addLink(TextView textView, String link, ClickCallback callback) {
        // Links added this way call the callback directly on click.
        addLinkWithFlag(textView, link, false, callback);
    }

    @Override
    public void onClick(View widget) {
        if (postToMain) {
            ThrottleKt.runWithoutThrottle(() -> { callback.invoke(); return null; });
        } else {
            callback.invoke();
        }
    }

    public static void addLinkWithFlag(TextView textView, String link, boolean postToMain, ClickCallback callback) {
        CharSequence text = textView.getText();
        String source = text.toString();
        LinkSpan clickable = new LinkSpan(callback, postToMain);
        // Only the first match is linked; for example, link "Terms" in "Read Terms and Terms"
        // spans 5 to 10.
        int start = source.indexOf(link);
        int end = start + link.length();
        // With no match the text and movement method are left untouched.
        if (start == -1) {
            return;
        }
        // Text that is already spannable gets the span directly; otherwise a spannable copy gets
        // it and is set back on the view, since the span must be on the text the view shows.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString spannable = SpannableString.valueOf(text);
            spannable.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        // Clickable spans only receive taps under LinkMovementMethod; it is set only when a
        // different method is installed.
        if (!(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface ClickCallback {
        void invoke();
    }
}
