/*
 * Binds and drives a hotel filter form made of a breakfast checkbox, a hotel-name field, rating,
 * star-category and distance sliders, and a price range bar. bindViews must run first: it looks up
 * the views, registers the listeners, sets the ranges and fires each listener once so the labels
 * match the starting positions. Each change goes through a listener that updates its label,
 * forwards the value to FilterCallbacks and recomputes the overall active state for
 * FilterChangeListener. Settings and Bundle state use the same conversions: rating in half points,
 * distance in tenths and then whole units, and the price bar's top position meaning no upper
 * limit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.andreaszeiser.jalousie.LinearLayoutJalousie;
import com.garnolor.android.R;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.FilterSlider;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.text.DecimalFormat;
import java.util.Locale;

public class HotelFilterPanel implements CheckBox.OnCheckedChangeListener {

    public final Context context;
    public final AppPreferences localeProvider;
    /**
     * Only isMiles() is read, and it picks both the distance slider range and the unit label.
     */
    public CurrencyConverter2 units;

    /**
     * All views are null until bindViews; most methods dereference them without checks, so they
     * must not be called earlier.
     */
    public View rootView;
    public LinearLayout jalousieLayout;
    public CheckBox breakfastCheck;
    public EditText hotelNameEdit;
    public TextView distanceText;
    public TextView ratingText;
    public TextView categoryText;
    public TextView minPriceText;
    public TextView maxPriceText;

    public FilterSlider distanceSlider;
    public FilterSlider ratingSlider;
    public FilterSlider categorySlider;

    public RangeSeekBar priceRange;

    /**
     * Both are optional, and every notification checks them for null first.
     */
    public FilterCallbacks callbacks;
    public FilterChangeListener changeListener;

    /**
     * Listeners are created with the panel so bindViews can both register them and call them
     * directly to initialise the labels.
     */
    public final SliderChangeListener sliderListener = new SliderChangeListener();
    public final RangeSeekBar.OnRangeSeekBarChangeListener priceListener = new PriceRangeListener();
    public final HotelNameWatcher textWatcher = new HotelNameWatcher();

    /**
     * Values arrive as the panel reports them: rating in steps of 0.5, distance in the current
     * unit, and a maximum price of 0 meaning no limit.
     */
    public interface FilterCallbacks {
        void onDistanceChanged(double distance);
        void onRatingChanged(double rating);
        void onCategoryChanged(int stars);
        void onBreakfastChanged(boolean included);
        void onPriceRangeChanged(int minPrice, int maxPrice);
        void onHotelNameChanged(String name);
    }

    /**
     * Called after every update, not only when the state flips.
     */
    public interface FilterChangeListener {
        void onFilterActiveChanged(boolean active);
    }

    /**
     * Reads the AppPreferences singleton once; the currency it returns is used for the price range
     * and labels.
     */
    public HotelFilterPanel(Context context, CurrencyConverter2 units) {
        this.context = context;
        this.localeProvider = AppPreferences.requireInstance();
        this.units = units;
    }

    public void bindViews(View root) {
        rootView = root;
        // Relayout is forced later only when this layout is the LinearLayoutJalousie subclass.
        jalousieLayout = (LinearLayout) root.findViewById(R.id.filterJalousie);

        breakfastCheck = (CheckBox) root.findViewById(R.id.breakfast_checkbox);
        breakfastCheck.setOnCheckedChangeListener(this);

        hotelNameEdit = (EditText) root.findViewById(R.id.SearchMaskHotelNameChainEditText);

        // The name field is hidden when ModelUtils.isEnabled() is false, but its watcher is
        // attached either way.
        if (!ModelUtils.isEnabled()) {
            hotelNameEdit.setVisibility(View.GONE);
        } else {
            hotelNameEdit.setVisibility(View.VISIBLE);
        }
        hotelNameEdit.addTextChangedListener(textWatcher);

        distanceText = (TextView) root.findViewById(R.id.FilterDistanceValue);
        ratingText = (TextView) root.findViewById(R.id.FilterRatingTextValue);
        categoryText = (TextView) root.findViewById(R.id.FilterCategoryValue);
        minPriceText = (TextView) root.findViewById(R.id.FilterPriceMinValue);
        maxPriceText = (TextView) root.findViewById(R.id.FilterPriceMaxValue);

        priceRange = (RangeSeekBar) root.findViewById(R.id.FilterPriceRange);

        distanceSlider = (FilterSlider) root.findViewById(R.id.FilterDistance);
        ratingSlider = (FilterSlider) root.findViewById(R.id.FilterRatingMin);
        categorySlider = (FilterSlider) root.findViewById(R.id.FilterCategoryMin);

        categorySlider.setOnSeekBarChangeListener(sliderListener);
        ratingSlider.setOnSeekBarChangeListener(sliderListener);
        distanceSlider.setOnSeekBarChangeListener(sliderListener);
        priceRange.setOnRangeSeekBarChangeListener(priceListener);

        priceRange.setStepSize(10);
        // The bar's top is one step of 10 above the currency maximum, and that top position means
        // no upper limit. For example, a maximum of 500 gives a bar max of 510 and a start range
        // of 0..510, which is reported as 0..0.
        int maxPrice = CountryCurrencyMapper.getCurrencyMaxValue(context, localeProvider.getCurrency());

        priceRange.setMax(maxPrice + 10);
        priceRange.setProgress(0, maxPrice + 10);

        // The maximum is 50 - 11 = 39 steps for miles and 70 - 11 = 59 otherwise.
        if (units.isMiles()) {
            distanceSlider.setMax(50 - 11);
        } else {
            distanceSlider.setMax(70 - 11);
        }

        // Runs each listener with fromUser false, so labels, callbacks and the active state
        // reflect the initial positions before any input.
        priceListener.onProgressChanged(priceRange, priceRange.getProgressStart(), priceRange.getProgressEnd(), false);
        sliderListener.onProgressChanged(ratingSlider, ratingSlider.getAdjustedProgress(), false);
        sliderListener.onProgressChanged(categorySlider, categorySlider.getAdjustedProgress(), false);
        sliderListener.onProgressChanged(distanceSlider, distanceSlider.getAdjustedProgress(), false);
    }

    /**
     * Only hides views; the slider's value still counts in updateFilterActive.
     */
    public void hideDistanceViews() {
        rootView.findViewById(R.id.FilterDistanceTitle).setVisibility(View.GONE);
        distanceText.setVisibility(View.GONE);
        distanceSlider.setVisibility(View.GONE);
    }

    /**
     * Does nothing if called before bindViews.
     */
    public void setBreakfastVisible(boolean visible) {
        if (breakfastCheck != null) {
            int vis = visible ? View.VISIBLE : View.GONE;
            breakfastCheck.setVisibility(vis);
        }
    }

    public void setCallbacks(FilterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setChangeListener(FilterChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * A settings maximum price of 0 is mapped to the bar's top by setPriceRange, and the rating is
     * doubled by setRatingValue.
     */
    public void applySettings(FilterSettings settings) {
        setPriceRange(settings.getMinPrice(), settings.getMaxPrice());
        setRatingValue(settings.getMinRating());
        setCategoryProgress(settings.getMinCategory());
        setDistanceValue(settings.getMaxDistance());
        breakfastCheck.setChecked(settings.isBreakfastIncluded());
        hotelNameEdit.setText(settings.getHotelName());
    }

    /**
     * Stores raw bar ends, so an unlimited maximum is saved as the top position rather than 0,
     * plus adjusted slider progress; restoreState can put them back without conversion.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt("state_filter_max_price", priceRange.getProgressEnd());
        bundle.putInt("state_filter_min_price", priceRange.getProgressStart());
        bundle.putInt("state_filter_rating", ratingSlider.getAdjustedProgress());
        bundle.putInt("state_filter_category", categorySlider.getAdjustedProgress());
        bundle.putInt("state_filter_distance", distanceSlider.getAdjustedProgress());
        bundle.putBoolean("state_filter_breakfast", breakfastCheck.isChecked());
        bundle.putString("state_filter_hotel_chain", getHotelName());
    }

    public void restoreState(Bundle bundle) {
        // Missing keys default to 0, so a bundle without price entries yields the range 0..0.
        priceRange.setProgress(
                bundle.getInt("state_filter_min_price", 0),
                bundle.getInt("state_filter_max_price", 0)
        );
        ratingSlider.setAdjustedProgress(bundle.getInt("state_filter_rating", 0));
        categorySlider.setAdjustedProgress(bundle.getInt("state_filter_category", 0));
        distanceSlider.setAdjustedProgress(bundle.getInt("state_filter_distance", 0));
        breakfastCheck.setChecked(bundle.getBoolean("state_filter_breakfast", false));
        hotelNameEdit.setText(bundle.getString("state_filter_hotel_chain", ""));
    }

    public String getHotelName() {
        return hotelNameEdit.getText().toString();
    }

    public boolean isBreakfastChecked() {
        return breakfastCheck != null && breakfastCheck.isChecked();
    }

    public int getPriceMin() {
        return priceRange.getProgressStart();
    }

    /**
     * The top position is reported as 0, meaning unlimited. With a bar max of 510, an end of 510
     * returns 0 and an end of 300 returns 300.
     */
    public int getPriceMax() {
        int max = priceRange.getProgressEnd();
        return max == priceRange.getMax() ? 0 : max;
    }

    /**
     * Progress counts half points, so 15 gives 7.5.
     */
    public double getRatingValue() {
        return ratingSlider.getAdjustedProgress() / 2.0;
    }

    public int getCategoryValue() {
        return categorySlider.getAdjustedProgress();
    }

    /**
     * Progress 5 gives 0.5 and progress 12 gives 3.0.
     */
    public double getDistanceValue() {
        double dist = progressToDistance(distanceSlider.getAdjustedProgress());
        // The slider value is already in the unit in use.
        return dist;
    }

    public void setHotelName(String name) {
        hotelNameEdit.setText(name);
    }

    public void setBreakfastChecked(boolean checked) {
        if (breakfastCheck != null) {
            breakfastCheck.setChecked(checked);
        }
    }

    /**
     * A max of 0 means unlimited and is placed at the bar's top; min is used as given.
     */
    public void setPriceRange(int min, int max) {
        int effectiveMax = (max == 0) ? priceRange.getMax() : max;
        priceRange.setProgress(min, effectiveMax);
    }

    public void setDistanceValue(double value) {
        // The value is in the unit in use and is mapped to slider progress as it is.
        double distance = value;
        // A distance of 0.5 gives progress 5 and 3.0 gives 12. 2.5 truncates from 11.5 to 11,
        // which reads back as 2.0.
        distanceSlider.setAdjustedProgress(distanceToProgress(distance));
    }

    public void setRatingValue(double rating) {
        // A rating of 7.5 gives 15; 7.3 truncates from 14.6 to 14, which reads back as 7.0.
        ratingSlider.setAdjustedProgress((int) (rating * 2.0));
    }

    public void setCategoryProgress(int progress) {
        categorySlider.setAdjustedProgress(progress);
    }

    /**
     * Sets both price labels and forwards the range to the callbacks with an unlimited maximum
     * turned into 0. With a bar max of 510, (0, 510) shows Slider_Off twice, unchecks and disables
     * breakfast, and reports (0, 0); (100, 300) shows "100" and "300" each followed by the
     * upper-cased currency and re-enables breakfast.
     */
    public final void setPriceLabels(int minVal, int maxVal) {
        Locale locale = Locale.getDefault();
        int effectiveMax;

        // The slider's end position means "no upper limit", reported as 0.
        if (maxVal == priceRange.getMax()) {
            maxPriceText.setText(R.string.Slider_Off);
            effectiveMax = 0;
        } else {
            maxPriceText.setText(String.format(locale, "%d %s", maxVal, localeProvider.getCurrency().toUpperCase(locale)));
            effectiveMax = maxVal;
        }

        if (minVal == 0) {
            minPriceText.setText(R.string.Slider_Off);
        } else {
            minPriceText.setText(String.format(locale, "%d %s", minVal, localeProvider.getCurrency().toUpperCase(locale)));
        }

        // With no price limits at all, breakfast is forced off and the callbacks are told before
        // the range itself is reported.
        if (minVal == 0 && effectiveMax == 0) {
            breakfastCheck.setEnabled(false);
            breakfastCheck.setChecked(false);
            if (callbacks != null) {
                callbacks.onBreakfastChanged(false);
            }
        } else {
            breakfastCheck.setEnabled(true);
        }

        if (callbacks != null) {
            callbacks.onPriceRangeChanged(minVal, effectiveMax);
        }
    }

    /**
     * A value of 0 shows Slider_Off. Otherwise the value is formatted with "##.#", so 0.5 shows as
     * "0.5" and 3.0 as "3". The singular miles label is used only for exactly 1, and kilometres
     * have a single label.
     */
    public final void updateDistanceLabel(double value) {
        if (value == 0.0) {
            distanceText.setText(R.string.Slider_Off);
        } else {
            String unitKey;
            String unitLabel;
            if (units.isMiles()) {
                unitKey = value == 1 ? context.getString(R.string.Filter_Miles_Sg) : context.getString(R.string.Filter_Miles_Pl);
                unitLabel = unitKey;
            } else {
                unitLabel = context.getString(R.string.Filter_Kilometers);
            }
            String formatted = new DecimalFormat("##.#").format(value);
            String prefix = context.getString(R.string.Filter_to);
            distanceText.setText(String.format(Locale.getDefault(), "%s %s %s", prefix, formatted, unitLabel));
        }
    }

    public final void updateRatingLabel(FilterSlider slider, double value) {
        if (value == 0.0) {
            ratingText.setText(R.string.Slider_Off);
            slider.setSecondaryProgress(0);
        } else {
            // The secondary progress fills the whole track while a minimum rating is set and is
            // cleared when the rating is off.
            slider.setSecondaryProgress(slider.getMax());
            String prefix = context.getString(R.string.Filter_from);
            String suffix = context.getString(R.string.Filter_OutOf10);
            ratingText.setText(String.format(Locale.getDefault(), "%s %.1f %s", prefix, value, suffix));
        }
    }

    public final void updateStarLabel(FilterSlider slider) {
        if (slider.getAdjustedProgress() == 0) {
            categoryText.setText(R.string.Slider_Off);
            slider.setSecondaryProgress(0);
        } else {
            slider.setSecondaryProgress(slider.getMax());
            int stars = slider.getAdjustedProgress();
            // Exactly one star uses the singular string; other non-zero counts use the plural one.
            if (stars == 1) {
                categoryText.setText(context.getString(R.string.Filter_from_Star, "" + slider.getAdjustedProgress()));
            } else {
                categoryText.setText(context.getString(R.string.Filter_from_Stars, "" + slider.getAdjustedProgress()));
            }
        }
    }

    // The first ten steps are tenths of a unit, every further step a whole unit.
    public final double progressToDistance(int progress) {
        // Progress 5 gives 0.5, 9 gives 0.9, 10 gives 1.0 and 15 gives 6.0.
        return progress < 10 ? progress / 10.0 : progress - 9.0;
    }

    /**
     * Inverse of progressToDistance: values below 1 are scaled by ten, and larger ones have nine
     * added; the int cast truncates any fraction.
     */
    public final int distanceToProgress(double distance) {
        return (int) (distance < 1.0 ? distance * 10.0 : distance + 9.0);
    }

    public final void updateFilterActive() {
        String hotelName = hotelNameEdit.getText().toString();
        // The non-short-circuit | evaluates every term. The filter is active when the name is
        // non-empty, the minimum price is above 0, the maximum is below the top, or any slider is
        // above 0.
        boolean active = !TextUtils.isEmpty(hotelName) |
                priceRange.getProgressStart() > 0 |
                getPriceMax() > 0 |
                ratingSlider.getAdjustedProgress() > 0 |
                categorySlider.getAdjustedProgress() > 0 |
                distanceSlider.getAdjustedProgress() > 0;

        if (changeListener != null) {
            changeListener.onFilterActiveChanged(active);
        }
    }

    /**
     * Only the bound breakfast checkbox is forwarded, and only when callbacks are set.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (callbacks != null && buttonView == breakfastCheck) {
            callbacks.onBreakfastChanged(isChecked);
        }
    }

    private class PriceRangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(RangeSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(RangeSeekBar seekBar, int minVal, int maxVal, boolean fromUser) {
            setPriceLabels(minVal, maxVal);
            updateFilterActive();
        }
    }

    /**
     * The active state is recomputed before any edit to non-empty text and after every edit.
     * Every edit is forwarded to the callbacks.
     */
    private class HotelNameWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s.length() > 0) {
                updateFilterActive();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text now includes the edit, so clearing the field can turn the active state off.
            updateFilterActive();

            if (callbacks != null) {
                callbacks.onHotelNameChanged(s.toString());
            }
        }
    }

    /**
     * One instance serves all three sliders, so onProgressChanged dispatches on the view id.
     */
    private class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            FilterSlider slider = (FilterSlider) seekBar;
            // Adjusted progress is used; the raw progress argument is ignored.
            int position = slider.getAdjustedProgress();

            if (slider.getId() == R.id.FilterCategoryMin) {
                updateStarLabel(slider);
                if (callbacks != null) {
                    callbacks.onCategoryChanged(position);
                }
            } else if (slider.getId() == R.id.FilterRatingMin) {
                // Uses the same half-point conversion as getRatingValue, so the label and the
                // callback get the same number.
                double ratingVal = getRatingValue();
                updateRatingLabel(slider, ratingVal);
                if (callbacks != null) {
                    callbacks.onRatingChanged(ratingVal);
                }
            } else if (slider.getId() == R.id.FilterDistance) {
                // The label shows the mapped slider value. The callback gets getDistanceValue(),
                // which returns the same value.
                double distVal = progressToDistance(position);
                updateDistanceLabel(distVal);
                if (callbacks != null) {
                    callbacks.onDistanceChanged(getDistanceValue());
                }
            }

            // Lays out the collapsible container again after label text changes, but only when it
            // is the jalousie subclass.
            if (jalousieLayout != null && jalousieLayout instanceof LinearLayoutJalousie) {
                ((LinearLayoutJalousie) jalousieLayout).forceRelayout();
            }

            // Runs after every slider change, whichever slider it was.
            updateFilterActive();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
