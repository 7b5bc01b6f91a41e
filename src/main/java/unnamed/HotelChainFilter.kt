/*
 * Decides whether a search result passes a hotel-chain text filter. It matches on chain name or
 * chain code, and also on hotel name when AppFlags.matchHotelNameEnabled is set.
 */
package unnamed

import com.garnolor.android.common.searchresult.SearchResultHotelModel

public data class HotelChainFilter(public val hotelChain: String? = null) : RatingFilter {
    @Override
    public override fun hasHotelChain(): Boolean {
        return !this.hotelChain.isNullOrBlank()
    }

    @Override
    public override fun matches(searchResultHotelModel: SearchResultHotelModel): Boolean {
        // A null or blank filter matches every hotel. Chain name and code are compared ignoring
        // case: " abc " trims to "abc" and matches chain name "ABC Hotels". The hotel-name check
        // does not ignore case.
        var trim: String? = this.hotelChain
        if ((trim != null)) {
            trim = trim.trim()

            // The hotel name must contain the trimmed filter text. A null name matches nothing.
            if ((AppFlags.matchHotelNameEnabled && trim.isNotEmpty())) {
                if (BoolUtils.isTrue(searchResultHotelModel.getName()?.contains(other = trim))) {
                    return true
                }
            }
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
