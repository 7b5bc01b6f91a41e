/*
 * Shows a form for rating a hotel stay, turns the entered numbers and comments into a rating-save
 * request and submits it through a use-case executor. onCreate builds the executor with
 * handleReviewResponse as its callback. It then sets up the toolbar and the spinners for person
 * type and age range, and wires the post button to submitReview. submitReview reads the spinners,
 * checks each numeric vote with validateVote and gathers the optional comments. It sends them with
 * the hotel and reservation keys from the launching intent. The response handler closes the screen
 * on success or shows the error message in a toast.
 */
package com.garnolor.android.reservationinfo.reviews;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingText;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingVote;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelRatingSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgeTypeItem;
import unnamed.ApplicationComponentHolder;
import unnamed.ClickListeners;
import unnamed.CommonUtils;
import unnamed.PersonTypeItem;
import unnamed.ResultCallback;
import unnamed.ResultBase;
import unnamed.UseCaseExecutor;
import unnamed.WebserviceRequestExecutor;

public class HotelReviewActivity extends HrsBaseFragmentActivity {

    /**
     * Filled in onCreate; submitReview casts their selected items to PersonTypeItem and
     * AgeTypeItem, so each adapter must hold only that type.
     */
    public Spinner personTypeSpinner;
    public Spinner personAgeTypeSpinner;

    public UseCaseExecutor reviewSubmitter;

    /**
     * The callback is set on this builder before build, so the executor it builds reports its
     * results to handleReviewResponse.
     */
    public UseCaseExecutor.UseCaseExecutorBuilder reviewSubmitterFactory;

    /**
     * The same object is passed when the callback is registered and again on each execute call.
     */
    public WebserviceRequestExecutor lifecycleOwner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectComponent(((ApplicationComponentHolder.Provider2) null).getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_hotel);

        // Registering the callback before build means the executor already has its result handler
        // when the post button first triggers execute.
        reviewSubmitterFactory.setCallback(lifecycleOwner,
                (ResultCallback<ResultBase<HRSResponse, HRSException>>) this::handleReviewResponse);
        reviewSubmitter = reviewSubmitterFactory.build(this);

        setupToolbar();
        initPersonTypeSpinner();
        initPersonAgeSpinner();

        findViewById(R.id.post_review).setOnClickListener(ClickListeners.wrap((v -> submitReview())));
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the toolbar keeps its defaults and no
        // up button or title is set.
        if (actionbar != null) {
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle("Post review");
        }
    }

    /**
     * The first argument of each item is the key that submitReview reads with getKey and sends as
     * the person type. The order here is the spinner order, so "private" at position 0 is selected
     * by default.
     */
    public final void initPersonTypeSpinner() {
        personTypeSpinner = (Spinner) findViewById(R.id.personTypeSpinner);
        List<PersonTypeItem> items = new ArrayList<>();
        items.add(new PersonTypeItem("private", getString(R.string.Hotel_Detail_Rating_Private)));
        items.add(new PersonTypeItem("youngCouple", getString(R.string.Hotel_Detail_Rating_YoungCouple)));
        items.add(new PersonTypeItem("elderCouple", getString(R.string.Hotel_Detail_Rating_ElderCouple)));
        items.add(new PersonTypeItem("familyWithSmallChildren", getString(R.string.Hotel_Detail_Rating_FamilyWithSmallChildren)));
        items.add(new PersonTypeItem("familyWithOlderChildren", getString(R.string.Hotel_Detail_Rating_FamilyWithOlderChildren)));
        items.add(new PersonTypeItem("group", getString(R.string.Hotel_Detail_Rating_Group)));
        items.add(new PersonTypeItem("business", getString(R.string.Hotel_Detail_Rating_Business)));
        items.add(new PersonTypeItem("conference", getString(R.string.Hotel_Detail_Rating_Conference)));

        ArrayAdapter<PersonTypeItem> adapter = new ArrayAdapter<PersonTypeItem>(this, R.layout.jolo_view_simple_spinner_item, items);
        personTypeSpinner.setAdapter(adapter);
    }

    /**
     * "unknown" is at position 0, so it is the default selection, and submitReview leaves the age
     * type off the request while it is selected.
     */
    public final void initPersonAgeSpinner() {
        personAgeTypeSpinner = (Spinner) findViewById(R.id.personAgeTypeSpinner);
        List<AgeTypeItem> ageTypes = new ArrayList<>();
        ageTypes.add(new AgeTypeItem("unknown", "Unspecified"));
        ageTypes.add(new AgeTypeItem("upTo29", "below 30"));
        ageTypes.add(new AgeTypeItem("from30To39", "30 to 39"));
        ageTypes.add(new AgeTypeItem("from40To49", "40 to 49"));
        ageTypes.add(new AgeTypeItem("from50To59", "50 to 59"));
        ageTypes.add(new AgeTypeItem("from60", "over 60"));

        ArrayAdapter<AgeTypeItem> adapter = new ArrayAdapter<AgeTypeItem>(this, R.layout.jolo_view_simple_spinner_item, ageTypes);
        personAgeTypeSpinner.setAdapter(adapter);
    }

    /**
     * The public name is read as entered, with no check, so an empty field is sent as an empty
     * string.
     */
    public final void submitReview() {
        String publicName = ((EditText) findViewById(R.id.publicUserName)).getText().toString();
        String personType = ((PersonTypeItem) personTypeSpinner.getSelectedItem()).getKey();
        String ageType = ((AgeTypeItem) personAgeTypeSpinner.getSelectedItem()).getKey();

        ArrayList<HRSHotelRatingVote> ratingVotes = new ArrayList<>();
        // Every field is validated so that each one shows its own error
        boolean success = true;
        // Only comfortFactor (1 to 3) and hotelRecommendation (0 or 1) are required; the other
        // fields may be left blank and are then absent from ratingVotes. Votes are appended in the
        // order of these calls. Once one check returns false, &= keeps success false, e.g. a
        // comfortFactor of 4 fails while the later fields are still checked.
        success &= validateVote(ratingVotes, "comfortFactor", R.id.comfortFactor, true, 1, 3);
        success &= validateVote(ratingVotes, "hotelRecommendation", R.id.hotelRecommendation, true, 0, 1);
        success &= validateVote(ratingVotes, "freeServices", R.id.freeServices, false, 1, 3);
        success &= validateVote(ratingVotes, "ranking", R.id.ranking, false, 1, 5);
        success &= validateVote(ratingVotes, "hotelDescription", R.id.hotelDescription, false, 1, 10);
        success &= validateVote(ratingVotes, "hotelLocationRealistic", R.id.hotelLocationRealistic, false, 1, 10);
        success &= validateVote(ratingVotes, "hotelDescriptionRealistic", R.id.hotelDescriptionRealistic, false, 1, 3);
        success &= validateVote(ratingVotes, "hotelAtmosphere", R.id.hotelAtmosphere, false, 1, 10);
        success &= validateVote(ratingVotes, "hotelFacilities", R.id.hotelFacilities, false, 1, 10);
        success &= validateVote(ratingVotes, "cleanliness", R.id.cleanliness, false, 1, 10);
        success &= validateVote(ratingVotes, "wellness", R.id.wellness, false, 1, 10);
        success &= validateVote(ratingVotes, "priceValue", R.id.priceValue, false, 1, 10);
        success &= validateVote(ratingVotes, "roomSize", R.id.roomSize, false, 1, 10);
        success &= validateVote(ratingVotes, "soundproofingRoom", R.id.soundproofingRoom, false, 1, 10);
        success &= validateVote(ratingVotes, "bedQuality", R.id.bedQuality, false, 1, 10);
        success &= validateVote(ratingVotes, "sanitaryEquipment", R.id.sanitaryEquipment, false, 1, 10);
        success &= validateVote(ratingVotes, "roomFacilities", R.id.roomFacilities, false, 1, 10);
        success &= validateVote(ratingVotes, "friendlinessOfReception", R.id.friendlinessOfReception, false, 1, 10);
        success &= validateVote(ratingVotes, "serviceOfHotelEmployees", R.id.serviceOfHotelEmployees, false, 1, 10);
        success &= validateVote(ratingVotes, "breakfastQuality", R.id.breakfastQuality, false, 1, 10);
        success &= validateVote(ratingVotes, "restaurantQuality", R.id.restaurantQuality, false, 1, 10);
        // On failure nothing is sent, and the votes gathered so far are dropped together with the
        // local list.
        if (!success) {
            Toast.makeText(HotelReviewActivity.this, "Values are not correct", Toast.LENGTH_SHORT).show();
            return;
        }

        // Comments are optional: a blank field adds no text entry, so ratingTexts may be empty or
        // hold one or both types.
        ArrayList<HRSHotelRatingText> ratingTexts = new ArrayList<>();
        String positiveComment = ((EditText) findViewById(R.id.positiveHotel)).getText().toString();
        if (!CommonUtils.isEmptyText((CharSequence) positiveComment)) {
            HRSHotelRatingText text = new HRSHotelRatingText();
            text.setRatingTextType("positiveHotel");
            text.setText(positiveComment);
            ratingTexts.add(text);
        }
        String negativeComment = ((EditText) findViewById(R.id.negativeHotel)).getText().toString();
        if (!CommonUtils.isEmptyText((CharSequence) negativeComment)) {
            HRSHotelRatingText text = new HRSHotelRatingText();
            text.setRatingTextType("negativeHotel");
            text.setText(negativeComment);
            ratingTexts.add(text);
        }

        HRSMyHRSHotelRatingSaveRequest request = new HRSMyHRSHotelRatingSaveRequest();
        // The keys come from the intent extras "hotel_key" and "reservation_key"; a missing extra
        // makes getStringExtra return null, and that null is set on the request.
        request.setHotelKey(getIntent().getStringExtra("hotel_key"));
        request.setPublicUserName(publicName);
        // Skipping "unknown" keeps the default spinner entry from being sent as a real age range.
        if (!"unknown".equals(ageType)) {
            request.setRatingPersonAgeType(ageType);
        }
        // The person type is always set, because its spinner has no entry meaning "unspecified".
        request.setRatingPersonType(personType);
        request.setRatingTexts(ratingTexts);
        request.setRatingVotes(ratingVotes);
        request.setReservationKey(getIntent().getStringExtra("reservation_key"));
        request.setExternalRating(false);

        // The outcome is not returned here; it arrives later through the callback registered in
        // onCreate.
        reviewSubmitter.execute(lifecycleOwner, request);
    }

    /**
     * On success the activity shows a toast and finishes. On failure it shows the exception
     * message and stays open with the entered values, so the form can be sent again.
     */
    public final void handleReviewResponse(ResultBase<HRSResponse, HRSException> result) {
        result.handle(
                (response) -> {
                    Toast.makeText(HotelReviewActivity.this, "Review posted", Toast.LENGTH_SHORT).show();
                    finish();
                },
                (e) -> {
                    Toast.makeText(HotelReviewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
        );
    }

    /**
     * Parses the field as an int; text that does not parse, such as a blank, letters or a number
     * too large for an int, leaves value at -1 and is handled like a blank field. With range 1 to
     * 10, "7" adds a vote and returns true, "11" sets an error and returns false, and a blank
     * optional field returns true and adds nothing. For hotelRecommendation, "0" lies inside 0 to
     * 1 and is added as a vote.
     */
    public final boolean validateVote(List<HRSHotelRatingVote> ratingVotes, String type,
                                      int viewId, boolean required, int minVal, int maxVal) {
        EditText view = (EditText) findViewById(viewId);

        int value = -1;
        try {
            value = Integer.parseInt(view.getText().toString());
        } catch (NumberFormatException ignored) {
        }

        if (value == -1) {
            if (required) {
                view.setError("This field is required");
                return false;
            }
        } else {
            // Both bounds are inclusive, and the error text shows them, e.g. "Value must be
            // between 1 and 3".
            if (value < minVal || value > maxVal) {
                view.setError(String.format("Value must be between %s and %s", minVal, maxVal));
                return false;
            }

            HRSHotelRatingVote vote = new HRSHotelRatingVote();
            vote.setRatingValue(value);
            vote.setRatingType(type);
            ratingVotes.add(vote);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the call still falls through to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
