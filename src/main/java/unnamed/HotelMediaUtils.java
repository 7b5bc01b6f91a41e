/*
 * Chooses image references for hotels: the main media id or URL of a hotel, and a room picture URL
 * for a room type and guest count. The room lookup runs findRoomMedia, which tests each entry with
 * matchRoomMedia, then retries with "standard", then hands off to findDefaultMedia, which tries
 * matchCategoryMedia, a "room" category and finally the first entry. findRoomMediaFromModels feeds
 * this path from model objects. All methods are static and keep no state.
 */
package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HotelMediaUtils
{

    /**
     * Returns the id of the first media flagged as main, with a null flag counting as false; if
     * none is flagged, returns the first media's id. Returns null for a null hotel or an empty
     * media list.
     */
    public static String getMainMediaId(HRSHotel hrshotel)
    {
        if (hrshotel == null || hrshotel.getMedia().size() <= 0)
        {
            return null;
        }
        HRSHotelMedia hrshotelmedia;
        for (Iterator iterator = hrshotel.getMedia().iterator(); iterator.hasNext();)
        {
            hrshotelmedia = (HRSHotelMedia)iterator.next();
            if (CollectionUtils.defaultIfNull(hrshotelmedia.getMainMedia(), Boolean.valueOf(false)).booleanValue())
            {
                return hrshotelmedia.getMediaId();
            }
        }

        return ((HRSHotelMedia)hrshotel.getMedia().get(0)).getMediaId();
    }

    /**
     * Same selection as getMainMediaId, but returns the URL of the chosen media.
     */
    public static String getMainMediaUrl(HRSHotel hrshotel)
    {
        if (hrshotel == null || hrshotel.getMedia().size() <= 0)
        {
            return null;
        }
        HRSHotelMedia hrshotelmedia;
        for (Iterator iterator = hrshotel.getMedia().iterator(); iterator.hasNext();)
        {
            hrshotelmedia = (HRSHotelMedia)iterator.next();
            if (CollectionUtils.defaultIfNull(hrshotelmedia.getMainMedia(), Boolean.valueOf(false)).booleanValue())
            {
                return hrshotelmedia.getMediaURL();
            }
        }

        return ((HRSHotelMedia)hrshotel.getMedia().get(0)).getMediaURL();
    }

    /**
     * Scans in list order for the first entry whose category matchRoomMedia accepts for type s and
     * guest count i; an empty s never matches.
     */
    public static String findRoomMedia(List<HotelMedia> list, String s, int i)
    {
        String s1 = null;
        if (list != null && list.size() > 0)
        {
            int j = 0;
            do
            {
                s1 = null;
                if (j >= list.size())
                {
                    break;
                }
                HotelMedia hotelmedia = list.get(j);
                String s2 = hotelmedia.getUrl();
                String s3 = hotelmedia.getCategory();
                if (s3 != null && !TextUtils.isEmpty(s) && (s1 = matchRoomMedia(s, i, s3, s2)) != null)
                {
                    break;
                }
                j++;
            } while (true);
        }
        // A failed non-standard type is retried as "standard", which cannot recurse again. If that
        // retry fails, it has already run findDefaultMedia with "standard", so the call below only
        // runs when that also gave null, for example with a null or empty list.
        if (s1 == null && !"standard".equals(s))
        {
            s1 = findRoomMedia(list, "standard", i);
        }
        if (s1 == null)
        {
            return findDefaultMedia(list, s);
        } else
        {
            return s1;
        }
    }

    /**
     * Copies only URL and category into HotelMedia objects, so a null model list becomes an empty
     * list and the result is null.
     */
    public static String findRoomMediaFromModels(String s, String s1, String s2, List<HotelModel.MediaModel> list, BookingConditionFormatter bookingconditionformatter)
    {
        int i = bookingconditionformatter.getGuestCount(s1, s2);
        ArrayList<HotelMedia> arraylist = new ArrayList<>();
        if (list != null)
        {
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                HotelModel.MediaModel mediamodel = (HotelModel.MediaModel)iterator.next();
                com.garnolor.android.common.model.hoteldetail.HotelMedia.Builder builder = new com.garnolor.android.common.model.hoteldetail.HotelMedia.Builder();
                builder.url(mediamodel.getUrl());
                builder.category(mediamodel.getCategory());
                arraylist.add(builder.build());
            }

        }
        return findRoomMedia(arraylist, s, i);
    }

    /**
     * Returns s2 when category s1 equals, ignoring case, the guest prefix plus the type, the type
     * alone, or the type plus "Room"; these checks need a type longer than two characters.
     * Example: i=2 and s="comfort" match "doubleRoomcomfort", "COMFORT" or "comfortRoom". Guest
     * counts other than 1 or 2 use an empty prefix.
     */
    public static String matchRoomMedia(String s, int i, String s1, String s2)
    {
        String s3 = "";
        if (i == 1)
        {
            s3 = "singleRoom";
        } else
        if (i == 2)
        {
            s3 = "doubleRoom";
        }
        if (s != null && s.length() > 2)
        {
            if ((new StringBuilder()).append(s3).append(s).toString().equalsIgnoreCase(s1))
            {
                return s2;
            }
            if (s.equalsIgnoreCase(s1))
            {
                return s2;
            }
            if ((new StringBuilder()).append(s).append("Room").toString().equalsIgnoreCase(s1))
            {
                return s2;
            }
        }
        // Checked at any length: the type "apartment", compared case-sensitively, matches the
        // category "appartment" in any case.
        if ("apartment".equals(s) && "appartment".equalsIgnoreCase(s1))
        {
            return s2;
        } else
        {
            return null;
        }
    }

    /**
     * Returns null only for a null or empty list, or when the URL it picks is null.
     */
    public static String findDefaultMedia(List<HotelMedia> list, String s)
    {
        String s1 = null;
        if (list == null || list.size() <= 0)
        {
            return null;
        }
        // Only the first entry with a category is tested, and only when s is non-empty; the loop
        // stops there whether or not it matched.
        Iterator iterator = list.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            HotelMedia hotelmedia = (HotelMedia)iterator.next();
            String s2 = hotelmedia.getUrl();
            String s3 = hotelmedia.getCategory();
            if (s3 != null && !TextUtils.isEmpty(s))
            {
                s1 = matchCategoryMedia(s, s3, s2);
                break;
            }
        } while (true);
        // Any entry whose category is exactly "room" overrides the earlier result. If there is no
        // such entry and no earlier match, the first entry's URL is used.
        for (Iterator iterator1 = list.iterator(); iterator1.hasNext();)
        {
            HotelMedia hotelmedia1 = (HotelMedia)iterator1.next();
            if ("room".equals(hotelmedia1.getCategory()))
            {
                s1 = hotelmedia1.getUrl();
                break;
            }
        }

        if (s1 == null)
        {
            return list.get(0).getUrl();
        } else
        {
            return s1;
        }
    }

    /**
     * The types "standard", "comfort" and "economy" need the exact category type+"Room"; any other
     * type accepts only "room". All comparisons are case-sensitive.
     */
    public static String matchCategoryMedia(String s, String s1, String s2)
    {
        if ("standard".equals(s))
        {
            if ("standardRoom".equals(s1))
            {
                return s2;
            }
        } else
        if ("comfort".equals(s))
        {
            if ("comfortRoom".equals(s1))
            {
                return s2;
            }
        } else
        if ("economy".equals(s))
        {
            if ("economyRoom".equals(s1))
            {
                return s2;
            }
        } else
        if ("room".equals(s1))
        {
            return s2;
        }
        return null;
    }
}
