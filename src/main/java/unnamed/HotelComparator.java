/*
 * Orders hotel search results by ascending sort value; equal values compare as 0, so a stable sort
 * keeps their prior order.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelComparator implements Comparator<SearchResultHotelModel> {

   public HotelComparator() {
   }

   @Override
   public int compare(SearchResultHotelModel first, SearchResultHotelModel second) {
      if (first.getSortValue() < second.getSortValue()) {
         return -1;
      } else if (first.getSortValue() > second.getSortValue()) {
         return 1;
      }
      return 0;
   }
}
