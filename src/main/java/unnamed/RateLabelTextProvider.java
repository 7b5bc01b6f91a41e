/*
 * One method that turns a context into the label text.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the text of the business tariff price label.
 */
public interface RateLabelTextProvider {
    String getLabel(Context context);
}
