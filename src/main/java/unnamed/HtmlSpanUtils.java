/*
 * Turns plain or HTML text into styled spannable text. toSpannable rewrites newlines as <br/>,
 * parses the result with the platform HTML parser and runs two passes of replaceItalicSpans. Each
 * pass swaps italic spans whose text a SpanRule accepts for that rule's paragraph style; then a
 * trailing newline is dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ParagraphStyle;
import android.text.style.StyleSpan;

public final class HtmlSpanUtils {

    interface SpanRule {
        boolean matches(String text);
        ParagraphStyle createStyle();
    }

    @SuppressWarnings("deprecation")
    public static Spanned htmlToSpanned(String html) {
        // Legacy mode matches the behaviour of the deprecated one-argument overload used below API
        // 24.
        return (Build.VERSION.SDK_INT < 24)
                ? Html.fromHtml(html)
                : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String html) {
        return htmlToSpanned(html);
    }

    public static void applyLinkStyles(Context context, Spannable spannable) {
        CheckIconSpanProvider linkCheckIconSpanRule = new CheckIconSpanProvider(context);
        replaceItalicSpans(spannable, linkCheckIconSpanRule);
    }

    public static Spannable toSpannable(Context context, CharSequence content) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // HTML parsing treats raw newlines as whitespace, so they become <br/> to stay line
        // breaks.
        String preFormattedHtmlText = content.toString().replace("\n", "<br/>");
        Spanned htmlSpan = htmlToSpanned(preFormattedHtmlText);
        // Spans can only be swapped on a Spannable; any other result is appended unchanged.
        if (htmlSpan instanceof Spannable) {
            Spannable parsedSpan = (Spannable) htmlSpan;
            applyLinkStyles(context, parsedSpan);
            applyItalicStyles(context, parsedSpan);
            sp.append(parsedSpan);
        }
        else {
            sp.append(htmlSpan);
        }
        // Removes at most one trailing newline, e.g. "a\n\n" becomes "a\n"; the length check
        // guards empty text.
        if (sp.length() > 0 && sp.charAt(sp.length() - 1) == '\n') {
            sp.delete(sp.length() - 1, sp.length());
        }
        return sp;
    }



    public static void replaceItalicSpans(Spannable spannable, SpanRule rule) {
        // The span array is taken once up front, so spans set inside the loop are never revisited.
        StyleSpan[] spans = spannable.getSpans(0, spannable.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            if (span.getStyle() == Typeface.ITALIC) {
                int spanStart = spannable.getSpanStart(span);
                int spanEnd = spannable.getSpanEnd(span);
                CharSequence subSequence = spannable.subSequence(spanStart, spanEnd);
                if (rule.matches(subSequence.toString())) {
                    spannable.removeSpan(span);
                    spannable.setSpan(rule.createStyle(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public static void applyItalicStyles(Context context, Spannable spannable) {
        StyleSpanProvider rule = new StyleSpanProvider(context);
        replaceItalicSpans(spannable, rule);
    }
}
