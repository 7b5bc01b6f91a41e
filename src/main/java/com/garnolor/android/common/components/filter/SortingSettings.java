/*
 * Holds the hotel sort type the user chose and whether the search is around the current location,
 * and resolves the sort type in force through getSortType, which falls back to the default sorting
 * stored in AppPreferences. SortType describes each option: its value in R.array.sortingsValues,
 * its label, its row view id, its info text, two flags that say where ordering happens, and the
 * comparator that groups the list. An option's localized name links the screen back to its type:
 * fromLocalizedString maps a shown name to a type, and getViewId and getContentDescription build
 * on it. Parcelling writes the chosen type as its ordinal.
 */
package com.garnolor.android.common.components.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppPreferences;
import unnamed.HotelComparator;
import unnamed.HotelComparator3;
import unnamed.HotelModelComparator;
import unnamed.HotelNameComparator;
import unnamed.HotelRankComparator;
import unnamed.HotelSortComparator;

/**
 * The sorting of a hotel list. Without a chosen sort type it follows the default sorting of the
 * settings. Parcelable, so it travels with the search and the filter dialog.
 */
public class SortingSettings implements Parcelable {

  /**
   * Rebuilds an instance through the Parcel constructor, which reads the fields in the same order
   * writeToParcel wrote them.
   */
  public static final Creator<SortingSettings> CREATOR = new Creator<SortingSettings>() {
    @Override
    public SortingSettings createFromParcel(Parcel in) {
      return new SortingSettings(in);
    }

    @Override
    public SortingSettings[] newArray(int size) {
      return new SortingSettings[size];
    }
  };

  /**
   * null while the user chose none.
   */
  public SortType sortType;
  /**
   * Set through setCurrentLocationSearch; it only changes which recommended default getSortType
   * returns.
   */
  public boolean currentLocationSearch;

  public SortingSettings() {
  }

  /**
   * A null source leaves the defaults: no chosen type and no current location search.
   */
  public SortingSettings(SortingSettings other) {
    if (other != null) {
      sortType = other.sortType;
      currentLocationSearch = other.currentLocationSearch;
    }
  }

  public SortingSettings(Parcel in) {
    // -1 stands for no chosen type; any other number is an ordinal, so the order of the SortType
    // constants decides what a parcelled number means and must be the same when writing and
    // reading.
    int ordinal = in.readInt();
    sortType = ordinal >= 0 ? SortType.values()[ordinal] : null;
    currentLocationSearch = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(sortType != null ? sortType.ordinal() : -1);
    dest.writeByte((byte) (currentLocationSearch ? 1 : 0));
  }

  /**
   * The chosen sort type, else the default sorting of the settings. The recommended default
   * becomes recommendation-else-distance for a search around the current location.
   */
  public SortType getSortType(Context context) {
    if (sortType != null) {
      return sortType;
    }
    // With no chosen type and a stored default of "distance", fromSortValue gives DISTANCE, which
    // is returned unchanged.
    SortType defaultType = SortType.fromSortValue(context, AppPreferences.getInstance(context).getDefaultSorting());
    // A stored "default", or an unknown or missing value, gives HRS_RECOMMENDATION, or
    // HRS_RECOMMENDATION_ELSE_DISTANCE when currentLocationSearch is set.
    if (defaultType == null || defaultType == SortType.HRS_RECOMMENDATION) {
      return currentLocationSearch ? SortType.HRS_RECOMMENDATION_ELSE_DISTANCE : SortType.HRS_RECOMMENDATION;
    }
    return defaultType;
  }

  /**
   * The sort type the search request orders by.
   */
  public SortType a(Context context) {
    return getSortType(context);
  }

  public void setSortType(SortType sortType) {
    this.sortType = sortType;
  }

  /**
   * False whenever the sort type in force comes from the settings rather than from the user's
   * choice.
   */
  public boolean isSortTypeSelected() {
    return sortType != null;
  }

  public void setCurrentLocationSearch(boolean currentLocationSearch) {
    this.currentLocationSearch = currentLocationSearch;
  }

  /**
   * The view id of the row that shows a sorting option, found by its localized name; View.NO_ID
   * for a name of no option.
   */
  public static int getViewId(Context context, String localizedString) {
    SortType type = SortType.fromLocalizedString(context, localizedString);
    // A type without a row keeps viewId 0, which becomes View.NO_ID; for example the name of
    // PRICE_DESC gives View.NO_ID.
    return type != null && type.viewId != 0 ? type.viewId : View.NO_ID;
  }

  /**
   * A description of a sorting option that does not depend on the language, for test automation:
   * its sort value, or the type's name when it has none.
   */
  public static String getContentDescription(Context context, String localizedString) {
    SortType type = SortType.fromLocalizedString(context, localizedString);
    if (type == null) {
      return localizedString;
    }
    // MOBILE_SPECIAL gives "hrsMobileSpecial", while PRICE_DESC, having no sort value, gives
    // "PRICE_DESC"; a name of no option is returned unchanged.
    return type.sortValue != null ? type.sortValue : type.name();
  }

  public enum SortType {
    /**
     * A comparator that returns 0 for every pair treats all hotels as equal, so it adds no
     * grouping of its own.
     */
    HRS_RECOMMENDATION("default", R.string.Result_Sort_Default, R.id.sort_item_default, R.string.Result_Sort_Info_Recommendation, false, true,
        (first, second) -> 0),
    HRS_RECOMMENDATION_ELSE_DISTANCE(null, R.string.Result_Sort_Default, 0, R.string.Result_Sort_Info_Recommendation, false, true,
        (first, second) -> 0),
    PRICE_ASC("price", 0, R.id.sort_item_price, 0, false, false, (first, second) -> 0),
    PRICE_DESC(null, R.string.Result_Sort_Price_Desc, 0, 0, false, false, (first, second) -> 0),
    PRICE_ASC_WITH_BREAKFAST(null, R.string.Result_Sort_Price_Breakfast, 0, 0, false, false, (first, second) -> 0),
    PRICE_DESC_WITH_BREAKFAST(null, R.string.Result_Sort_Price_Breakfast_Desc, 0, 0, false, false, (first, second) -> 0),
    DISTANCE("distance", 0, R.id.sort_item_distance, 0, false, false, new HotelComparator()),
    RATING("rating", 0, R.id.sort_item_rating, 0, false, false, new HotelRankComparator()),
    /**
     * Compares the second hotel's category with the first's, so higher categories come first:
     * categories 5 and 3 give Integer.compare(3, 5) = -1, which puts the 5 first.
     */
    CATEGORY_DESC("category", 0, R.id.sort_item_category, 0, false, false,
        (first, second) -> Integer.compare(second.getCategory(), first.getCategory())),
    NAME_ASC(null, R.string.Result_Sort_Name_Asc, 0, 0, false, false, Collections.reverseOrder(new HotelNameComparator())),
    NAME_DESC(null, R.string.Result_Sort_Name_Desc, 0, 0, false, false, new HotelNameComparator()),
    MOBILE_SPECIAL("hrsMobileSpecial", R.string.Result_Sort_MobileSpecial, R.id.sort_item_mobile_special, R.string.Result_Sort_Info_MobileSpecial, true, true,
        new HotelModelComparator()),
    /**
     * Hotels with rate category 7 come before the others: a first hotel with 7 and a second with 4
     * give Boolean.compare(false, true) = -1.
     */
    HOT_TARIFF("hrsHotDeal", R.string.Result_Sort_HotDeal, R.id.sort_item_hot_deal, R.string.Result_Sort_Info_HotDeal, true, true,
        (first, second) -> Boolean.compare(second.getRateCategory() == 7, first.getRateCategory() == 7)),
    BUSINESS_TARIFF("hrsBusinessTariff", R.string.Result_Sort_Business_Tariff, R.id.sort_item_business_tariff, R.string.Result_Sort_Info_Business_Tariff, true, true,
        new HotelSortComparator()),
    CORPORATE_HOTELS("hrsCompanyRates", R.string.Result_Sort_Company_Rates, R.id.sort_item_company_rates, 0, true, false, new HotelComparator3());

    /**
     * The value of the option in R.array.sortingsValues, whose R.array.sortings entry at the same
     * position is its name; null for a sort type that is no option there.
     */
    public final String sortValue;
    /**
     * The name of the sort type as a string resource, 0 for an option that R.array.sortings alone
     * names.
     */
    public final int labelRes;
    /**
     * The id of the option's row in the sorting list; 0 when it has none, which getViewId turns
     * into View.NO_ID.
     */
    public final int viewId;
    /**
     * 0 when there is no info text; hasAdditionalInfoText then reports false.
     */
    public final int additionalInfoStringRes;
    /**
     * Sorted here, on top of a sorting by price, rather than only by the server.
     */
    public final boolean localOrdering;
    /**
     * Only the server knows this order, so a change to it needs a new search.
     */
    public final boolean sortingNeedsRequery;
    public final Comparator<SearchResultHotelModel> mainClusterComparator;

    SortType(String sortValue, int labelRes, int viewId, int additionalInfoStringRes, boolean localOrdering,
             boolean sortingNeedsRequery, Comparator<SearchResultHotelModel> mainClusterComparator) {
      this.sortValue = sortValue;
      this.labelRes = labelRes;
      this.viewId = viewId;
      this.additionalInfoStringRes = additionalInfoStringRes;
      this.localOrdering = localOrdering;
      this.sortingNeedsRequery = sortingNeedsRequery;
      this.mainClusterComparator = mainClusterComparator;
    }

    public String getLocalizedString(Context context) {
      if (sortValue != null) {
        // The position of sortValue in R.array.sortingsValues picks the name at the same position
        // in R.array.sortings, so the two arrays must keep the same order. A value not found
        // there, or a position past the end of the names, falls back to labelRes.
        int index = Arrays.asList(context.getResources().getStringArray(R.array.sortingsValues)).indexOf(sortValue);
        String[] names = context.getResources().getStringArray(R.array.sortings);
        if (index >= 0 && index < names.length) {
          return names[index];
        }
      }
      return context.getString(labelRes);
    }

    /**
     * The first sort type with that name, null for none.
     */
    public static SortType fromLocalizedString(Context context, String localizedString) {
      // The names are built again on every call and compared exactly; when two types give the same
      // name, the earlier constant wins.
      for (SortType type : values()) {
        if (type.getLocalizedString(context).equals(localizedString)) {
          return type;
        }
      }
      return null;
    }

    /**
     * The sort type of a value of R.array.sortingsValues, as the settings keep the default
     * sorting; null for another value.
     */
    public static SortType fromSortValue(Context context, String sortValue) {
      if (sortValue != null) {
        for (SortType type : values()) {
          // Compared case-sensitively; types whose sortValue is null never match, so only options
          // listed in R.array.sortingsValues can come from the settings.
          if (sortValue.equals(type.sortValue)) {
            return type;
          }
        }
      }
      return null;
    }

    /**
     * The sorting that groups the hotels first; the list is sorted by it.
     */
    public Comparator<SearchResultHotelModel> getMainClusterComparator() {
      return mainClusterComparator;
    }

    public boolean isLocalOrdering() {
      return localOrdering;
    }

    public boolean isSortingNeedsRequery() {
      return sortingNeedsRequery;
    }

    public boolean hasAdditionalInfoText() {
      return additionalInfoStringRes != 0;
    }

    public int getAdditionalInfoStringRes() {
      return additionalInfoStringRes;
    }

    /**
     * The dialog that explains a sorting is titled with its name.
     */
    public int getAdditionalInfoTitleStringRes() {
      // The same resource as labelRes, so it is 0 for types without their own label.
      return labelRes;
    }
  }
}
