/*
 * A mutable, parcelable set of search filter values: a query string, two int price bounds, stars,
 * two doubles (radius and distance), four flags and three string sets. The copy constructor, the
 * Parcel constructor and writeToParcel each handle every field, and equals and hashCode compare
 * and hash all of them. countActiveFilters and hasMeaningfulCriteria summarize an instance in
 * different ways, while the changed, added and removed methods compare it with another instance.
 * Several accessors near the end expose these same fields under other names, so reading through
 * either name gives the same value.
 */
package com.garnolor.android.common.components.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import unnamed.CommonUtils;
import unnamed.FilterSettingsCreator;

public class FilterSettings implements Parcelable {

  public static final Creator<FilterSettings> CREATOR = new FilterSettingsCreator();

  /**
   * Starts as "" rather than null, but setQuery and the Parcel constructor can still make it null,
   * which equals and hashCode allow for.
   */
  public String query = "";
  public Set<String> brandCodes;
  public Set<String> amenities;
  public Set<String> categories;
  public int minPrice;
  public int maxPrice;
  public double radius, distance;
  public int stars;
  public boolean exclusive = false;
  public boolean refundable = false;
  public boolean freeCancellation;
  public boolean sortedByDistance;

  /**
   * The sets start empty because countActiveFilters, reset and writeToParcel call methods on them
   * without null checks.
   */
  public FilterSettings() {
    amenities = new HashSet<>();
    brandCodes = new HashSet<>();
    categories = new HashSet<>();
  }

  /**
   * A null argument yields an empty filter. The three sets are copied, so changing or resetting one
   * instance's sets leaves the other's untouched.
   */
  public FilterSettings(FilterSettings other) {
    amenities = new HashSet<>();
    brandCodes = new HashSet<>();
    categories = new HashSet<>();
    if (other != null) {
      this.query = other.getQuery();
      this.stars = other.getStars();
      this.distance = other.getDistance();
      this.minPrice = other.getMinPrice();
      this.maxPrice = other.getMaxPrice();
      this.radius = other.getRadius();
      this.freeCancellation = other.isFreeCancellation();
      this.sortedByDistance = other.isSortedByDistance();
      // A null set in other stays null here rather than becoming the empty set made above.
      this.amenities = other.getAmenities() == null ? null : new HashSet<>(other.getAmenities());
      this.brandCodes = other.getBrandCodes() == null ? null : new HashSet<>(other.getBrandCodes());
      this.categories = other.getCategories() == null ? null : new HashSet<>(other.getCategories());
      this.exclusive = other.isExclusive();
      this.refundable = other.isRefundable();
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes: query, stars, distance, minPrice, maxPrice,
   * radius, the four flags, then the amenities, brandCodes and categories lists; a change to one
   * side must be made on the other.
   */
  public FilterSettings(Parcel in) {
    amenities = new HashSet<>();
    brandCodes = new HashSet<>();
    categories = new HashSet<>();
    query = in.readString();
    stars = in.readInt();
    distance = in.readDouble();
    minPrice = in.readInt();
    maxPrice = in.readInt();
    radius = in.readDouble();
    // Each flag is stored as an int; only 1 reads back as true.
    freeCancellation = in.readInt() == 1;
    sortedByDistance = in.readInt() == 1;
    exclusive = in.readInt() == 1;
    refundable = in.readInt() == 1;
    List<String> amenitiesList = new ArrayList<>();
    in.readStringList(amenitiesList);
    // Building the set drops any duplicate strings from the list.
    amenities = new HashSet<>(amenitiesList);
    List<String> brandList = new ArrayList<>();
    in.readStringList(brandList);
    brandCodes = new HashSet<>(brandList);
    List<String> categoriesList = new ArrayList<>();
    in.readStringList(categoriesList);
    categories = new HashSet<>(categoriesList);
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public String getQuery() {
    return query;
  }

  public void setSortedByDistance(boolean sortedByDistance) {
    this.sortedByDistance = sortedByDistance;
  }

  @Override public int describeContents() {
    return 0;
  }

  public double getRadius() {
    return radius;
  }

  /**
   * Each field is compared exactly, and a null query or set equals only a null one, so two
   * instances are equal only when all fourteen fields match.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof FilterSettings)) return false;
    FilterSettings that = (FilterSettings) o;
    if (this.exclusive != that.exclusive) return false;
    if (this.refundable != that.refundable) return false;
    if (brandCodes == null) {
      if (that.brandCodes != null) return false;
    } else if (!brandCodes.equals(that.brandCodes)) return false;
    if (query == null) {
      if (that.query != null) return false;
    } else if (!query.equals(that.query)) return false;
    if (amenities == null) {
      if (that.amenities != null) return false;
    } else if (!amenities.equals(that.amenities)) return false;
    if (radius != that.radius) return false;
    if (minPrice != that.minPrice) return false;
    if (maxPrice != that.maxPrice) return false;
    if (distance != that.distance) return false;
    if (stars != that.stars) return false;
    if (sortedByDistance != that.sortedByDistance) return false;
    if (freeCancellation != that.freeCancellation) return false;
    if (categories == null) return that.categories == null;
    return categories.equals(that.categories);
  }

  public int getMinPrice() {
    return minPrice;
  }

  public int getMaxPrice() {
    return maxPrice;
  }

  public double getDistance() {
    return distance;
  }

  /**
   * Hashes the same fields that equals compares, so equal instances give equal hashes. Booleans
   * add 1231 or 1237, and each double folds its 64-bit pattern into an int by XOR of its two
   * halves.
   */
  @Override public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (exclusive ? 1231 : 1237);
    result = prime * result + (refundable ? 1231 : 1237);
    result = prime * result + ((brandCodes == null) ? 0 : brandCodes.hashCode());
    result = prime * result + ((query == null) ? 0 : query.hashCode());
    result = prime * result + ((amenities == null) ? 0 : amenities.hashCode());
    long temp;
    temp = Double.doubleToLongBits(radius);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + minPrice;
    result = prime * result + maxPrice;
    temp = Double.doubleToLongBits(distance);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + stars;
    result = prime * result + (sortedByDistance ? 1231 : 1237);
    result = prime * result + (freeCancellation ? 1231 : 1237);
    result = prime * result + ((categories == null) ? 0 : categories.hashCode());
    return result;
  }

  public int getStars() {
    return stars;
  }

  /**
   * Adds one for each scalar criterion away from its default and one for each set element, and all
   * three sets must be non-null. Example: query "spa", maxPrice 200, stars 3 and brandCodes of two
   * codes give 1 + 1 + 1 + 2 = 5. The price counts once even when both bounds are set.
   */
  public int countActiveFilters() {
    int count = 0;
    if (!TextUtils.isEmpty(query)) {
      count++;
    }
    if (minPrice > 0 || maxPrice > 0) {
      count++;
    }
    if (exclusive) {
      count++;
    }
    if (freeCancellation) {
      count++;
    }
    if (refundable) {
      count++;
    }
    if (distance > 0) {
      count++;
    }
    if (stars > 0) {
      count++;
    }
    if (radius > 0) {
      count++;
    }
    if (sortedByDistance) {
      count++;
    }
    count += brandCodes.size() + categories.size() + amenities.size();
    return count;
  }

  public Set<String> getCategories() {
    return categories;
  }

  public boolean isExclusive() {
    return exclusive;
  }

  public boolean isRefundable() {
    return refundable;
  }

  /**
   * Unlike countActiveFilters, this ignores exclusive, refundable, freeCancellation and
   * categories. It counts brandCodes only for one of the three listed codes and amenities only for
   * "wellness", and it allows null sets. Example: with only refundable set, countActiveFilters
   * gives 1 but this returns false.
   */
  public boolean hasMeaningfulCriteria() {
    return !CommonUtils.isEmpty(query) || minPrice > 0 || maxPrice > 0 || distance > 0 || stars > 0 || radius > 0 || sortedByDistance
        || (brandCodes != null && (brandCodes.contains("5430") || brandCodes.contains("5225") || brandCodes.contains("3310")))
        || (amenities != null && amenities.contains("wellness"));
  }

  public boolean hasActiveFilters() {
    return countActiveFilters() > 0;
  }

  public boolean isFreeCancellation() {
    return freeCancellation;
  }

  public boolean isSortedByDistance() {
    return sortedByDistance;
  }

  /**
   * Sets go out as lists in HashSet iteration order; since the Parcel constructor reads them back
   * into sets, that order does not matter. All three sets must be non-null, because the ArrayList
   * copy constructor rejects null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
    dest.writeInt(stars);
    dest.writeDouble(distance);
    dest.writeInt(minPrice);
    dest.writeInt(maxPrice);
    dest.writeDouble(radius);
    dest.writeInt(freeCancellation ? 1 : 0);
    dest.writeInt(sortedByDistance ? 1 : 0);
    dest.writeInt(exclusive ? 1 : 0);
    dest.writeInt(refundable ? 1 : 0);

    List<String> amenitiesList = new ArrayList<>(amenities);
    dest.writeStringList(amenitiesList);
    List<String> brandList = new ArrayList<>(brandCodes);
    dest.writeStringList(brandList);
    List<String> categoriesList = new ArrayList<>(categories);
    dest.writeStringList(categoriesList);
  }

  public void setExclusive(boolean useExclusivePrice) {
    this.exclusive = useExclusivePrice;
  }

  public void setRefundable(boolean refundable) {
    this.refundable = refundable;
  }

  public void setStars(int stars) {
    this.stars = stars;
  }

  public Set<String> getAmenities() {
    return amenities;
  }

  /**
   * True only when old lacks the flag and this instance has it; the other Added and Removed flag
   * methods below follow the same direction.
   */
  public boolean isRefundableAdded(@Nonnull FilterSettings old) {
    return !old.refundable && this.refundable;
  }

  public boolean hasRadiusChanged(@Nonnull FilterSettings other) {
    return this.radius != other.radius;
  }

  public boolean hasStarsChanged(@Nonnull FilterSettings other) {
    return this.stars != other.stars;
  }

  public boolean isFreeCancellationAdded(@Nonnull FilterSettings other) {
    return !other.freeCancellation && this.freeCancellation;
  }

  public boolean isFreeCancellationRemoved(@Nonnull FilterSettings other) {
    return other.freeCancellation && !this.freeCancellation;
  }

  public boolean isSortedByDistanceAdded(@Nonnull FilterSettings other) {
    return !other.sortedByDistance && this.sortedByDistance;
  }

  public boolean isSortedByDistanceRemoved(@Nonnull FilterSettings other) {
    return other.sortedByDistance && !this.sortedByDistance;
  }

  public boolean hasPriceChanged(@Nonnull FilterSettings other) {
    return this.maxPrice != other.maxPrice || this.minPrice != other.minPrice;
  }

  public boolean hasDistanceChanged(@Nonnull FilterSettings other) {
    return this.distance != other.distance;
  }

  /**
   * Returns the codes in this instance but not in other. Example: this {a, b} and other {b, c}
   * give [a], while getRemovedBrandCodes gives [c]. The list follows HashSet order.
   */
  public List<String> getAddedBrandCodes(@Nonnull FilterSettings other) {
    List<String> added = new ArrayList<>(this.brandCodes);
    added.removeAll(new ArrayList<>(other.brandCodes));
    return added;
  }

  /**
   * Returns the entries of other that this instance lacks, which is the reverse of
   * getAddedCategories.
   */
  public List<String> getRemovedCategories(@Nonnull FilterSettings other) {
    List<String> current = new ArrayList<>(this.categories);
    List<String> removed = new ArrayList<>(other.categories);
    removed.removeAll(current);
    return removed;
  }

  public List<String> getRemovedAmenities(@Nonnull FilterSettings other) {
    List<String> current = new ArrayList<>(this.amenities);
    List<String> removed = new ArrayList<>(other.amenities);
    removed.removeAll(current);
    return removed;
  }

  public List<String> getRemovedBrandCodes(@Nonnull FilterSettings other) {
    List<String> current = new ArrayList<>(this.brandCodes);
    List<String> removed = new ArrayList<>(other.brandCodes);
    removed.removeAll(current);
    return removed;
  }

  public void setMinPrice(int minPrice) {
    this.minPrice = minPrice;
  }

  public void setMaxPrice(int maxPrice) {
    this.maxPrice = maxPrice;
  }

  public void setFreeCancellation(boolean freeCancellation) {
    this.freeCancellation = freeCancellation;
  }

  public List<String> getAddedCategories(@Nonnull FilterSettings other) {
    List<String> added = new ArrayList<>(this.categories);
    added.removeAll(new ArrayList<>(other.categories));
    return added;
  }

  public List<String> getAddedAmenities(@Nonnull FilterSettings other) {
    List<String> added = new ArrayList<>(this.amenities);
    added.removeAll(new ArrayList<>(other.amenities));
    return added;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }

  /**
   * These setters keep the passed set itself rather than a copy, so a caller's later changes show
   * here and reset clears the caller's set. A null set must not reach countActiveFilters,
   * writeToParcel or reset.
   */
  public void setAmenities(Set<String> amenities) {
    this.amenities = amenities;
  }

  public void setCategories(Set<String> categories) {
    this.categories = categories;
  }

  public void setBrandCodes(Set<String> brandCodes) {
    this.brandCodes = brandCodes;
  }

  public Set<String> getBrandCodes() {
    return brandCodes;
  }

  /**
   * Sets are cleared in place, so any caller holding one of them sees it cleared too.
   */
  public void reset() {
    // query goes back to "" rather than null, matching a new instance.
    query = "";
    minPrice = 0;
    maxPrice = 0;
    stars = 0;
    radius = 0;
    distance = 0;
    exclusive = false;
    refundable = false;
    sortedByDistance = false;
    freeCancellation = false;
    brandCodes.clear();
    categories.clear();
    amenities.clear();
  }

  public int getActiveFilterCount() {
    return countActiveFilters();
  }

  /**
   * True when the filters hold criteria that the search mask sets.
   */
  public boolean hasFiltersFromSearchMask() {
    return hasMeaningfulCriteria();
  }

  public boolean isModified() {
    return hasActiveFilters();
  }

  /**
   * A key for the filters: equal filters give equal keys.
   */
  public int getKey() {
    // Distinct filters can still share a key, since it is only the hash.
    return hashCode();
  }

  /**
   * The hotel name or chain the list is filtered by.
   */
  public String getHotelName() {
    return query;
  }

  public String getHotelChain() {
    return query;
  }

  public String getHotelNameOrChain() {
    return query;
  }

  /**
   * These three accessors all return stars.
   */
  public int getMinCategory() {
    return stars;
  }

  public int getMinCategoryStars() {
    return stars;
  }

  public int getMinStars() {
    return stars;
  }

  /**
   * The minimum guest rating.
   */
  public double getMinRating() {
    // Returns the distance field, not radius.
    return distance;
  }

  public double getMinAvgRating() {
    return distance;
  }

  /**
   * The maximum distance to the destination, in the distance unit of the settings.
   */
  public double getMaxDistance() {
    // Returns radius, the same field that setMaxDistance and setRadius write.
    return radius;
  }

  public double getMaxDistanceKm() {
    return radius;
  }

  public void setMaxDistance(double maxDistance) {
    setRadius(maxDistance);
  }

  /**
   * Both of these return the exclusive flag.
   */
  public boolean isBreakfastIncluded() {
    return exclusive;
  }

  public boolean isIncludeBreakfastPrice() {
    return exclusive;
  }

  /**
   * Both return freeCancellation.
   */
  public boolean isOnlyFlex() {
    return freeCancellation;
  }

  public boolean isFreeCancellationOnly() {
    return freeCancellation;
  }

  /**
   * Both return sortedByDistance, so they follow setSortedByDistance.
   */
  public boolean isOnlyTopQuality() {
    return sortedByDistance;
  }

  public boolean isTopQualityOnly() {
    return sortedByDistance;
  }

  public boolean isOnlyCreditCardBooking() {
    // Returns refundable.
    return refundable;
  }

  /**
   * The hotel amenities (facilities) the list is filtered by.
   */
  public Set<String> getHotelAmenities() {
    // Both return brandCodes itself, so changes to the result change this filter.
    return brandCodes;
  }

  public Set<String> getHotelFacilities() {
    return brandCodes;
  }

  /**
   * The room amenities (facilities) the list is filtered by.
   */
  public Set<String> getRoomAmenities() {
    // Both return categories itself.
    return categories;
  }

  public Set<String> getRoomFacilities() {
    return categories;
  }

  public Set<String> getHotelTypes() {
    // Returns the amenities set itself.
    return amenities;
  }
}
