/*
 * Displays one guest rating as a row inflated from rating_row into this layout. setup writes a
 * description line, hides every comment block, lets setupRatings reveal the positive and negative
 * blocks that match the rating texts, and finally shows the formatted rating. Resetting before
 * revealing keeps a reused row from keeping blocks of an earlier item. Comment labels are colored
 * spans, and the hotelier replies are shown only when present.
 */
package com.garnolor.android.hoteldetail.ratings.ratingslist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnolor.android.R;
import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRatingText;

import unnamed.ColorResolver;
import unnamed.HotelUtils;
import unnamed.HtmlSpanUtils;
import unnamed.Preconditions2;
import unnamed.RatingFormatter;

public final class RatingView extends LinearLayout {

    public RatingView(final Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RatingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Preconditions2.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.rating_row, this, true);
    }

    /**
     * Joins the localized date, the optional rating type and the group title with the person type
     * label, e.g. type "Business" gives "<date>, Business, <title> <label>", and a null or empty
     * type gives "<date>, <title> <label>".
     */
    public final String buildRatingDescription(String ratingDate, String ratingType, String ratingPersonType, boolean isDefaultLanguage) {
        String ratingDateFormedLocalized = HotelUtils.formatIsoDateLocalized(isDefaultLanguage, ratingDate);
        final StringBuilder builder = new StringBuilder();
        builder.append(ratingDateFormedLocalized);
        builder.append(", ");

        boolean isEmpty = ratingType == null || ratingType.length() == 0;
        if (!isEmpty) {
            builder.append(ratingType);
            builder.append(", ");
        }

        builder.append(getContext().getString(R.string.Hotel_Detail_Rating_Group_Title))
                .append(" ")
                .append(HotelUtils.getRatingLabel(getContext(), ratingPersonType));

        String description = builder.toString();
        Preconditions2.checkNotNullExpressionValue(description, "sb.toString()");
        return description;
    }

    /**
     * Handles only the "positiveHotel" and "negativeHotel" text types and ignores others; when
     * several texts share a type, the last one wins because each writes into the same views.
     */
    private final void setupRatings(HotelUserRating item) {
        Iterable<HRSHotelUserRatingText> ratingTexts = item.getRatingTexts();

        // Flags record whether a hotelier reply was filled, so the reply views can be shown or
        // hidden after the loop.
        boolean positiveHotelierShown = false;
        boolean negativeHotelierShown = false;
        if (ratingTexts != null) {
            for (HRSHotelUserRatingText ratingText : ratingTexts) {
                if (Preconditions2.areEqual("positiveHotel", ratingText.getRatingTextType())) {
                    View positiveComment = this.findViewById(R.id.positive_customer_comment);
                    Preconditions2.checkNotNullExpressionValue(positiveComment, "findViewById<View>(R.id.positive_customer_comment)");
                    positiveComment.setVisibility(View.VISIBLE);

                    String label = this.getContext().getString(R.string.Hotel_Detail_Rating_Positive_Title);
                    // The label and the converted HTML text are joined by a space, so the label
                    // occupies the first label.length() characters.
                    final SpannableStringBuilder stringBuilder =
                            new SpannableStringBuilder(label + " " + HtmlSpanUtils.htmlToSpanned(ratingText.getText()));

                    // Only the label is colored, e.g. an 8-character label colors characters 0 to
                    // 7 and leaves the comment text in its normal color.
                    stringBuilder.setSpan(
                            new ForegroundColorSpan(
                                    ColorResolver.resolveColor(getContext(), R.color.comment_green)),
                            0,
                            label.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );

                    View positiveCommentText = this.findViewById(R.id.positive_customer_comment);
                    Preconditions2.checkNotNullExpressionValue(positiveCommentText, "findViewById<TextView>(R\u2026ositive_customer_comment)");
                    ((TextView) positiveCommentText).setText(stringBuilder);
                    // A hotelier reply block is shown only when the text carries commentary.
                    if (ratingText.getHotelierCommentary() != null) {
                        View hotelierContainer =
                                this.findViewById(R.id.positive_hotelier_comment_container);
                        Preconditions2
                                .checkNotNullExpressionValue(hotelierContainer, "findViewById<View>(R.id.\u2026telier_comment_container)");
                        hotelierContainer.setVisibility(View.VISIBLE);
                        View hotelierComment = this.findViewById(R.id.positive_hotelier_comment);
                        Preconditions2.checkNotNullExpressionValue(hotelierComment, "findViewById<TextView>(R\u2026ositive_hotelier_comment)");
                        ((TextView) hotelierComment)
                                .setText(HtmlSpanUtils.htmlToSpanned(ratingText.getHotelierCommentary()));

                        positiveHotelierShown = true;
                    }
                } else if (Preconditions2.areEqual("negativeHotel", ratingText.getRatingTextType())) {
                    // Same steps as the positive branch, with the negative views, label and the
                    // red color.
                    View negativeComment = this.findViewById(R.id.negative_customer_comment);
                    Preconditions2.checkNotNullExpressionValue(negativeComment, "findViewById<View>(R.id.negative_customer_comment)");
                    negativeComment.setVisibility(View.VISIBLE);
                    String label = this.getContext().getString(R.string.Hotel_Detail_Rating_Negative_Title);
                    final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(label + " " + HtmlSpanUtils.htmlToSpanned(ratingText.getText()));
                    stringBuilder.setSpan(new ForegroundColorSpan(ColorResolver.resolveColor(this.getContext(), R.color.comment_red)), 0, label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    View negativeCommentText = this.findViewById(R.id.negative_customer_comment);
                    Preconditions2.checkNotNullExpressionValue(negativeCommentText, "findViewById<TextView>(R\u2026egative_customer_comment)");
                    ((TextView) negativeCommentText).setText(stringBuilder);
                    // The negative reply appears only when commentary exists, mirroring the
                    // positive branch.
                    if (ratingText.getHotelierCommentary() != null) {
                        View hotelierContainer = this.findViewById(R.id.negative_hotelier_comment_container);
                        Preconditions2.checkNotNullExpressionValue(hotelierContainer, "findViewById<View>(R.id.\u2026telier_comment_container)");
                        hotelierContainer.setVisibility(View.VISIBLE);
                        View hotelierComment = this.findViewById(R.id.negative_hotelier_comment);
                        Preconditions2.checkNotNullExpressionValue(hotelierComment, "findViewById<TextView>(R\u2026egative_hotelier_comment)");
                        ((TextView) hotelierComment).setText(HtmlSpanUtils.htmlToSpanned(ratingText.getHotelierCommentary()));
                        negativeHotelierShown = true;
                    }
                }
            }
        }

        // Reply text views follow the flags, so a reply view from an earlier item is hidden when
        // the current item has none.
        final View positiveHotelierComment = this.findViewById(R.id.positive_hotelier_comment);
        Preconditions2.checkNotNullExpressionValue(positiveHotelierComment, "findViewById<View>(R.id.positive_hotelier_comment)");
        positiveHotelierComment.setVisibility(positiveHotelierShown ? View.VISIBLE : View.GONE);

        final View negativeHotelierComment = this.findViewById(R.id.negative_hotelier_comment);
        Preconditions2.checkNotNullExpressionValue(negativeHotelierComment, "findViewById<View>(R.id.negative_hotelier_comment)");
        negativeHotelierComment.setVisibility(negativeHotelierShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Must reset the comment views before setupRatings runs, since setupRatings only makes views
     * visible and never hides the containers.
     */
    public final void setup(@NonNull HotelUserRating item) {
        Preconditions2.checkNotNullParameter(item, "item");

        final View travelDateAndType = this.findViewById(R.id.travel_date_and_type);

        Preconditions2.checkNotNullExpressionValue(travelDateAndType, "findViewById<TextView>(R.id.travel_date_and_type)");
        ((TextView) travelDateAndType).setText(
                buildRatingDescription(item.getRatingDate(), item.getRatingType(), item.getRatingPersonType(), HotelUtils.isDefaultLanguage(this.getContext()))
        );


        // All four comment views start hidden for each item; only the matching rating texts make
        // them visible again.
        final View positiveComment = this.findViewById(R.id.positive_customer_comment);
        Preconditions2.checkNotNullExpressionValue(positiveComment, "findViewById<View>(R.id.positive_customer_comment)");
        positiveComment.setVisibility(View.GONE);

        final View positiveHotelierContainer = this.findViewById(R.id.positive_hotelier_comment_container);
        Preconditions2.checkNotNullExpressionValue(positiveHotelierContainer, "findViewById<View>(R.id.\u2026telier_comment_container)");
        positiveHotelierContainer.setVisibility(View.GONE);

        final View negativeComment = this.findViewById(R.id.negative_customer_comment);
        Preconditions2.checkNotNullExpressionValue(negativeComment, "findViewById<View>(R.id.negative_customer_comment)");
        negativeComment.setVisibility(View.GONE);

        final View negativeHotelierContainer = this.findViewById(R.id.negative_hotelier_comment_container);
        Preconditions2.checkNotNullExpressionValue(negativeHotelierContainer, "findViewById<View>(R.id.\u2026telier_comment_container)");
        negativeHotelierContainer.setVisibility(View.GONE);

        // Items without rating texts keep every comment block hidden.
        if (item.getRatingTexts() != null) {
            setupRatings(item);
        }

        // The rating bar shows the rating when one exists. Otherwise its text is cleared.
        final View ratingBar = this.findViewById(R.id.rating_bar);
        Preconditions2.checkNotNullExpressionValue(ratingBar, "findViewById<TextView>(R.id.rating_bar)");
        if (item.getRating() != null) {
            ((TextView) ratingBar).setText(RatingFormatter.formatDecimal(item.getRating()));
        } else {
            ((TextView) ratingBar).setText("");
        }

    }
}
