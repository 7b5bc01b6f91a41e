/*
 * Dialog fragment that shows one hotel user rating in detail. newInstance stores the rating and
 * the OK button text in the arguments. onCreate reads the rating back and adds a multi-line title
 * built from its date, reviewer info and rating group, or finishes the activity when the stored
 * rating is null. createContentView inflates the layout, and bindViews fills in the positive and
 * negative comments, the hotelier replies and the rating values. onResume reports the screen to
 * the tracker.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingVote;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRatingText;
import com.garnolor.android.common.widget.HotelRatingsView;

import java.util.List;

public class HotelRatingDetailFragment extends BaseDialogFragment
{
	public TrackingManager tracker;

	public CacheStore ratingHelper;

	public HotelRatingsView ratingsView;

	public HotelUserRating rating;

	public HotelRatingDetailFragment()
	{
	}

	/**
	 * The rating travels in the arguments bundle rather than in a field, so it survives fragment
	 * recreation, because the framework restores arguments.
	 */
	public static HotelRatingDetailFragment newInstance(Context context, HotelUserRating rating)
	{
		HotelRatingDetailFragment fragment = new HotelRatingDetailFragment();

		Bundle args = new Bundle();
		args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
		args.putSerializable("arg_rating", rating);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(Context context)
	{
		HotelRatingDetailFragmentInjector.inject(this, ((AppComponents.Provider) null).getComponent());
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();

		// Without the arg_rating key, rating stays null and bindViews only looks up the views.
		if (args != null && args.containsKey("arg_rating"))
		{
			rating = (HotelUserRating) args.getSerializable("arg_rating");

			if (rating != null)
			{
				boolean isEnglish = HotelUtils.isDefaultLanguage(getContext());

				// When reviewer info is null, it is dropped together with its comma, so the title
				// reads "<date>, <group title> <label>" instead of "<date>, <reviewer>, <group
				// title> <label>".
				String title = HotelUtils.formatDateLocalized(isEnglish, rating.getDate()) + ", " +
						(rating.getReviewerInfo() == null ? "" : rating.getReviewerInfo() + ", ") +
						getString(R.string.Hotel_Detail_Rating_Group_Title) + " " + HotelUtils.getRatingLabel(getContext(), rating.getRatingGroup());
				// The title and the multi-line flag are written into the arguments bundle, not
				// into fields.
				getArguments().putString("arg_title", title);
				getArguments().putBoolean("arg_multiline_title", true);
			}
			else
			{
				getActivity().finish();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reported on every resume, not only once.
		tracker.trackScreen("Hotel Detail Rating Detail", getActivity());
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.detailed_rating, container, false);
		bindViews(view);

		return view;
	}

	@Override
	public void onViewReady(View view)
	{
	}

	/**
	 * Empty lists are skipped. Each vote sets the value for its rating type on the ratings view,
	 * and a null value is passed as 0.
	 */
	public final void applyRatingVotes(List<HRSHotelRatingVote> ratingVotes)
	{
		if (!CommonUtils.isEmptyCollection(ratingVotes))
		{
			for (HRSHotelRatingVote ratingVote : ratingVotes)
			{
				ratingsView.setRatingValue(ratingVote.getRatingType(),
						CommonUtils.defaultIfNull(ratingVote.getRatingValue(), 0));
			}
		}
	}

	public final void bindViews(View view)
	{
		TextView positiveCustomerCommentText = (TextView) view.findViewById(R.id.positive_customer_comment);
		TextView positiveHotelierCommentHeader = (TextView) view.findViewById(R.id.positive_hotelier_comment_header);
		TextView positiveHotelierCommentText = (TextView) view.findViewById(R.id.positive_hotelier_comment);
		TextView negativeCustomerCommentText = (TextView) view.findViewById(R.id.negative_customer_comment);
		TextView negativeHotelierCommentHeader = (TextView) view.findViewById(R.id.negative_hotelier_comment_header);
		TextView negativeHotelierCommentText = (TextView) view.findViewById(R.id.negative_hotelier_comment);

		ratingsView = (HotelRatingsView) view.findViewById(R.id.hotel_ratings_jalousie);

		// Defaults are set first: the hotelier parts are hidden and both customer texts show the
		// no-comment string, so a missing positive or negative entry keeps the placeholder.
		if (rating != null)
		{
			positiveHotelierCommentHeader.setVisibility(View.GONE);
			positiveHotelierCommentText.setVisibility(View.GONE);
			negativeHotelierCommentHeader.setVisibility(View.GONE);
			negativeHotelierCommentText.setVisibility(View.GONE);
			positiveCustomerCommentText.setText(R.string.Hotel_Detail_Rating_NoComment);
			negativeCustomerCommentText.setText(R.string.Hotel_Detail_Rating_NoComment);

			List<HRSHotelUserRatingText> ratingTexts = rating.getRatingTexts();

			if (!CommonUtils.isEmptyCollection(ratingTexts))
			{
				// Texts of any other type are ignored. If two entries share a type, the later one
				// overwrites the earlier text.
				for (HRSHotelUserRatingText ratingText : ratingTexts)
				{
					if ("positiveHotel".equals(ratingText.getRatingTextType()))
					{
						positiveCustomerCommentText.setText(HtmlSpanUtils.htmlToSpanned(ratingText.getText()));

						// A hotelier reply is shown only when it is non-null, and its HTML is
						// converted to spanned text in the same way as the customer text.
						if (ratingText.getHotelierCommentary() != null)
						{
							positiveHotelierCommentText.setText(HtmlSpanUtils.htmlToSpanned(ratingText.getHotelierCommentary()));
							positiveHotelierCommentHeader.setVisibility(View.VISIBLE);
							positiveHotelierCommentText.setVisibility(View.VISIBLE);
						}

					}
					else if ("negativeHotel".equals(ratingText.getRatingTextType()))
					{
						negativeCustomerCommentText.setText(HtmlSpanUtils.htmlToSpanned(ratingText.getText()));

						if (ratingText.getHotelierCommentary() != null)
						{
							negativeHotelierCommentText.setText(HtmlSpanUtils.htmlToSpanned(ratingText.getHotelierCommentary()));
							negativeHotelierCommentHeader.setVisibility(View.VISIBLE);
							negativeHotelierCommentText.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			ratingsView.reset();

			// Votes are applied only after the view has been reset.
			applyRatingVotes(rating.getRatingVotes());
		}
	}
}
