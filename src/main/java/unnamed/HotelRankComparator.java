/*
 * Orders search-result hotels by rank from highest to lowest, so a sort puts the top-ranked hotel
 * first; equal ranks compare as 0.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelRankComparator implements Comparator<SearchResultHotelModel>
{
	 @Override
		public int compare(SearchResultHotelModel r1, SearchResultHotelModel r2) {
			if (r1.getRank() < r2.getRank()) {
				return 1;
			} else if (r1.getRank() > r2.getRank()) {
				return -1;
			} else {
				return 0;
			}
		}
}
