package unnamed

import com.garnolor.android.common.searchresult.SearchResultHotelModel

/**
 * An empty filter (null, empty or blank hotelChain) matches every hotel.
 */
public data class HotelChainFilter(public val hotelChain: String? = null) : RatingFilter {
    @Override
    public override fun hasHotelChain(): Boolean {
        return !this.hotelChain.isNullOrBlank()
    }

    @Override
    public override fun matches(searchResultHotelModel: SearchResultHotelModel): Boolean {
        var trim: String? = this.hotelChain
        if ((trim != null)) {
            trim = trim.trim()

            // The trimmed filter text must contain the hotel name, not the reverse. A null name
            // becomes "", which every string contains.
            if ((AppFlags.matchHotelNameEnabled && trim.isNotEmpty())) {
                if (trim.contains(other = searchResultHotelModel.getName() ?: "")) {
                    return true
                }
            }
            // Otherwise the hotel passes only if its chain name or code contains the filter text,
            // ignoring case.
            if ((trim.isNotEmpty()
                        && !BoolUtils.isTrue(searchResultHotelModel.getChainName()
                    ?.contains(other = trim, ignoreCase = true))
                        && !BoolUtils.isTrue(
                    searchResultHotelModel.getChainCode()?.contains(other = trim, ignoreCase = true)
                ))
            ) {
                return false
            }
        }
        return true
    }
}
