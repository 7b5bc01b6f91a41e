/*
 * Loads a string resource and spans a bullet across all of it, with the gap taken from the
 * bullet_gap dimension.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.garnolor.android.R;

/**
 * A SmartPay step as the reservation screen lists it: the text of the resource after a bullet.
 * Resource id 0 gives an empty text.
 */
public final class SmartPayTextFormatter {

    private SmartPayTextFormatter() {
    }

    public static CharSequence format(Context context, int resId) {
        // Resource id zero is never valid, so the method returns early.
        if (resId == 0) {
            return "";
        }
        SpannableString text = new SpannableString(context.getString(resId));
        // Exclusive ends: text later inserted at either edge is not covered by the bullet.
        text.setSpan(new BulletSpan(context.getResources().getDimensionPixelSize(R.dimen.bullet_gap)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
