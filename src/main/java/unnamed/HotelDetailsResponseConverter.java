/*
 * Builds a hotel details model from a detail-availability response. The model takes the offer's
 * hotel detail and key, check-in and check-out calendars parsed from the response's from and to
 * dates, and the night count between them. Any other response type, or a response without an
 * offer, yields an empty model rather than null.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.Calendar;
import java.util.Date;

public class HotelDetailsResponseConverter
  extends BaseResponseConverter
{
  public HotelDetailsResponseConverter() {}
  
  @Override
  public Object convert(HRSResponse response)
  {
    HotelDetailsModel model = new HotelDetailsModel();
    if ((response instanceof HRSHotelDetailAvailResponse))
    {
      HRSHotelDetailAvailResponse availResponse = (HRSHotelDetailAvailResponse)response;
      HRSHotelDetailAvailHotelOffer hotelOffer = availResponse.getDetailAvailHotelOffer();
      if (hotelOffer != null)
      {
        applyHotelDetail(model, hotelOffer.getHotelDetail());
        model.setHotelKey(hotelOffer.getHotelKey());
        Date fromDate = HotelUtils.parseDate(availResponse.getFrom());
        Date toDate = HotelUtils.parseDate(availResponse.getTo());
        // Each date gets its own Calendar in the default time zone and locale, so check-in and
        // check-out never share an instance.
        Calendar checkIn = Calendar.getInstance();
        checkIn.setTime(fromDate);
        Calendar checkOut = Calendar.getInstance();
        checkOut.setTime(toDate);
        model.setCheckIn(checkIn);
        model.setCheckOut(checkOut);
        // The nights come from the two calendars just stored, so the count always matches the
        // model's dates.
        model.setNights(HotelUtils.countDaysBetween(checkIn, checkOut));
      }
    }
    return model;
  }
}
