/*
 * Joins a list of items into one styled text, with one span-marked paragraph per non-empty item.
 * Between two kept items it adds a blank line whose height is set by an AbsoluteSizeSpan.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds a list text: one paragraph per item, each marked by its own span (a bullet), with an
 * empty line of the given height between two items.
 */
public final class SpannableListBuilder {

    private SpannableListBuilder() {
    }

    public static <T> CharSequence build(List<T> items, Function<? super T, String> text, int emptyLineSize,
                                         Supplier<?> paragraphSpan) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            final String line = text.apply(items.get(i));
            // Null or empty texts are skipped without leaving a gap, so the next kept item follows
            // the previous one directly.
            if (line == null || line.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                // For items "a" and "b" the result is "a\n \nb": the space and newline at indices
                // 2 to 4 form the sized blank line, and the span on "b" covers 4 to 5.
                builder.append('\n');
                final int gapStart = builder.length();
                builder.append(' ').append('\n');
                builder.setSpan(new AbsoluteSizeSpan(emptyLineSize), gapStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final int start = builder.length();
            builder.append(line);
            // The supplier is called once for each item, so every paragraph gets its own span
            // object; Android keeps only one range for each span object.
            builder.setSpan(paragraphSpan.get(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
