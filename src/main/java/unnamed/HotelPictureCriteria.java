/*
 * Builds picture-request settings for hotel images and maps media-type keys to localized
 * description strings. Each create method returns a new HRSHotelPictureCriterion wrapping a new
 * HRSHotelPictureConfiguration, so a caller can change its result without touching any other. The
 * variants differ only in crop mode, frame colour, size and upscaling. createPicturesRequest picks
 * one of these configurations by screen size and attaches it to a request for a single hotel key.
 * getMediaDescription is a lookup through string resources that yields null for any key it does
 * not list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.R;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureConfiguration;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelPicturesRequest;

import java.util.Collections;

public final class HotelPictureCriteria
{
    /**
     * Only variant that fixes both width and height (256 by 256) and sets scaleUpToRequestedSize
     * to true. It is also the only one using the bestFit crop mode, and it has a white frame.
     */
    public static HRSHotelPictureCriterion createBestFitPictureCriterion()
    {
        HRSHotelPictureCriterion criterion = new HRSHotelPictureCriterion();
        HRSHotelPictureConfiguration configuration = new HRSHotelPictureConfiguration();
        configuration.setCropMode("bestFit");
        configuration.setFrameColor("FFFFFF");
        configuration.setHeight(Integer.valueOf(256));
        configuration.setWidth(Integer.valueOf(256));
        configuration.setQuality("medium");
        configuration.setScaleUpToRequestedSize(Boolean.valueOf(true));
        configuration.setUseHTTP(Boolean.valueOf(true));
        criterion.setPictureConfiguration(configuration);
        return criterion;
    }

    /**
     * Sets only the height, 920, with no width, a black frame and upscaling off.
     * createPicturesRequest uses it when HotelUtils.isMediumScreen returns false.
     */
    public static HRSHotelPictureCriterion createHighResCriterion()
    {
        HRSHotelPictureCriterion criterion = new HRSHotelPictureCriterion();
        HRSHotelPictureConfiguration configuration = new HRSHotelPictureConfiguration();
        configuration.setCropMode("fitToMax");
        configuration.setFrameColor("000000");
        configuration.setHeight(Integer.valueOf(920));
        configuration.setQuality("medium");
        configuration.setUseHTTP(Boolean.valueOf(true));
        // Upscaling is off here, unlike the 256-pixel best-fit variant.
        configuration.setScaleUpToRequestedSize(Boolean.valueOf(false));
        criterion.setPictureConfiguration(configuration);
        return criterion;
    }

    /**
     * Same result as createFramedCriterion(false): fitToMax, height 400, black frame, upscaling
     * off.
     */
    public static HRSHotelPictureCriterion createDefaultPictureCriterion()
    {
        return createFramedCriterion(false);
    }

    /**
     * Identical to createHighResCriterion except for a height of 1500 instead of 920.
     * createPicturesRequest chooses it for medium screens.
     */
    public static HRSHotelPictureCriterion createLargeCriterion()
    {
        HRSHotelPictureCriterion criterion = new HRSHotelPictureCriterion();
        HRSHotelPictureConfiguration configuration = new HRSHotelPictureConfiguration();
        configuration.setCropMode("fitToMax");
        configuration.setFrameColor("000000");
        configuration.setHeight(Integer.valueOf(1500));
        configuration.setQuality("medium");
        configuration.setUseHTTP(Boolean.valueOf(true));
        configuration.setScaleUpToRequestedSize(Boolean.valueOf(false));
        criterion.setPictureConfiguration(configuration);
        return criterion;
    }

    /**
     * Shared 400-high fitToMax builder. Its only parameter picks the frame colour: true gives
     * "FFFFFF" and false gives "000000".
     */
    public static HRSHotelPictureCriterion createFramedCriterion(boolean whiteFrame)
    {
        HRSHotelPictureCriterion criterion = new HRSHotelPictureCriterion();
        HRSHotelPictureConfiguration configuration = new HRSHotelPictureConfiguration();
        configuration.setCropMode("fitToMax");
        if (whiteFrame)
            configuration.setFrameColor("FFFFFF");
        else
            configuration.setFrameColor("000000");
        configuration.setHeight(Integer.valueOf(400));
        configuration.setQuality("medium");
        configuration.setUseHTTP(Boolean.valueOf(true));
        configuration.setScaleUpToRequestedSize(Boolean.valueOf(false));
        criterion.setPictureConfiguration(configuration);
        return criterion;
    }

    /**
     * Builds a request for exactly one hotel. Only the configuration is taken from the chosen
     * criterion, and the criterion wrapper is then dropped.
     */
    public static HRSHotelPicturesRequest createPicturesRequest(Context context, String hotelKey)
    {
        HRSHotelPicturesRequest request = new HRSHotelPicturesRequest();
        // Collections.singletonList accepts null and returns an immutable list. A null hotelKey
        // therefore yields a list holding one null rather than an exception here.
        request.setHotelKeys(Collections.singletonList(hotelKey));
        // Medium screens get the 1500-high configuration. Every other result of the check gets the
        // 920-high one. For example, isMediumScreen true gives height 1500, and false gives 920.
        if (HotelUtils.isMediumScreen(context))
        {
            request.setPictureConfiguration(createLargeCriterion().getPictureConfiguration());
            return request;
        }
        request.setPictureConfiguration(createHighResCriterion().getPictureConfiguration());
        return request;
    }

    /**
     * Turns a media-type key into text through the context's string resources. It returns null
     * when context is null, when mediaType is null or empty, or when the key matches none of the
     * 88 exact, case-sensitive comparisons below, so callers must handle null.
     */
    public static String getMediaDescription(String mediaType, Context context)
    {
        // The guard runs first so a null mediaType never reaches equals. TextUtils.isEmpty treats
        // null and "" alike.
        if ((context != null) && (!TextUtils.isEmpty(mediaType)))
        {
            // All 88 keys are distinct, so the order of checks only affects speed: an unknown key
            // costs 88 equals calls before null. Matching is exact, so "Room" or "room " falls
            // through to null, and "room" does not match "roomWithBalcony".
            if (mediaType.equals("exteriorView"))
                return context.getString(R.string.Hotel_Media_Description_Exterior_View);
            if (mediaType.equals("room"))
                return context.getString(R.string.Hotel_Media_Description_Room);
            if (mediaType.equals("juniorSuite"))
                return context.getString(R.string.Hotel_Media_Description_Junior_Suite);
            if (mediaType.equals("suite"))
                return context.getString(R.string.Hotel_Media_Description_Suite);
            if (mediaType.equals("apartment"))
                return context.getString(R.string.Hotel_Media_Description_Apartment);
            if (mediaType.equals("bathroom"))
                return context.getString(R.string.Hotel_Media_Description_Bathroom);
            if (mediaType.equals("conferenceRoom"))
                return context.getString(R.string.Hotel_Media_Description_Conference_Room);
            if (mediaType.equals("breakfastRoom"))
                return context.getString(R.string.Hotel_Media_Description_Breakfast_Room);
            // restaurant, restaurant1 and restaurant2 all return the same
            // Hotel_Media_Description_Restaurant text. A further numbered variant would need its
            // own branch.
            if (mediaType.equals("restaurant"))
                return context.getString(R.string.Hotel_Media_Description_Restaurant);
            if (mediaType.equals("restaurant1"))
                return context.getString(R.string.Hotel_Media_Description_Restaurant);
            if (mediaType.equals("restaurant2"))
                return context.getString(R.string.Hotel_Media_Description_Restaurant);
            // restaurantBreakfastRoom has its own resource, separate from both the restaurant and
            // breakfastRoom texts.
            if (mediaType.equals("restaurantBreakfastRoom"))
                return context.getString(R.string.Hotel_Media_Description_Restaurant_Breakfast_Room);
            if (mediaType.equals("kitchen"))
                return context.getString(R.string.Hotel_Media_Description_Kitchen);
            if (mediaType.equals("kitchenInRoom"))
                return context.getString(R.string.Hotel_Media_Description_Kitchen_In_Room);
            if (mediaType.equals("buffet"))
                return context.getString(R.string.Hotel_Media_Description_Buffet);
            if (mediaType.equals("reception"))
                return context.getString(R.string.Hotel_Media_Description_Reception);
            if (mediaType.equals("hall"))
                return context.getString(R.string.Hotel_Media_Description_Hall);
            if (mediaType.equals("inside"))
                return context.getString(R.string.Hotel_Media_Description_Inside);
            if (mediaType.equals("bar"))
                return context.getString(R.string.Hotel_Media_Description_Bar);
            if (mediaType.equals("banquet"))
                return context.getString(R.string.Hotel_Media_Description_Banquet);
            if (mediaType.equals("shop"))
                return context.getString(R.string.Hotel_Media_Description_Shop);
            if (mediaType.equals("cosmetic"))
                return context.getString(R.string.Hotel_Media_Description_Cosmetic);
            if (mediaType.equals("wellness"))
                return context.getString(R.string.Hotel_Media_Description_Wellness);
            // wellnessFitness has its own resource and is not built from the wellness and fitness
            // texts.
            if (mediaType.equals("wellnessFitness"))
                return context.getString(R.string.Hotel_Media_Description_Wellness_Fitness);
            if (mediaType.equals("fitness"))
                return context.getString(R.string.Hotel_Media_Description_Fitness);
            // garden maps to a resource named ..._Garten, and outlook below maps to ..._View.
            // Resource names here do not always mirror the key, so look them up in this table.
            if (mediaType.equals("garden"))
                return context.getString(R.string.Hotel_Media_Description_Garten);
            if (mediaType.equals("outlook"))
                return context.getString(R.string.Hotel_Media_Description_View);
            if (mediaType.equals("swimmingPool"))
                return context.getString(R.string.Hotel_Media_Description_Swimming_Pool);
            if (mediaType.equals("terrace"))
                return context.getString(R.string.Hotel_Media_Description_Terrace);
            if (mediaType.equals("surrounding"))
                return context.getString(R.string.Hotel_Media_Description_Surrounding);
            if (mediaType.equals("certificate"))
                return context.getString(R.string.Hotel_Media_Description_Certificate);
            // Economy, standard and comfort rooms appear both as plain keys (economyRoom,
            // standardRoom, comfortRoom) and as single or double variants, each with its own
            // resource.
            if (mediaType.equals("economyRoom"))
                return context.getString(R.string.Hotel_Media_Description_Economy_Room);
            if (mediaType.equals("singleRoomEconomy"))
                return context.getString(R.string.Hotel_Media_Description_Economy_Room_Single);
            if (mediaType.equals("doubleRoomEconomy"))
                return context.getString(R.string.Hotel_Media_Description_Economy_Room_Double);
            // standardRoom maps to ..._Room_Standard, the reverse word order of economyRoom's
            // ..._Economy_Room. Check names against this table rather than deriving them from the
            // key.
            if (mediaType.equals("standardRoom"))
                return context.getString(R.string.Hotel_Media_Description_Room_Standard);
            if (mediaType.equals("comfortRoom"))
                return context.getString(R.string.Hotel_Media_Description_Room_Comfort);
            if (mediaType.equals("businessRoom"))
                return context.getString(R.string.Hotel_Media_Description_Room_Business);
            if (mediaType.equals("familyRoom"))
                return context.getString(R.string.Hotel_Media_Description_Room_Family);
            if (mediaType.equals("roomWithBalcony"))
                return context.getString(R.string.Hotel_Media_Description_Room_Balcony);
            if (mediaType.equals("roomWithTerrace"))
                return context.getString(R.string.Hotel_Media_Description_Room_Terrace);
            // Each roomWith...View key has a dedicated resource. A further view type needs both a
            // branch and a string resource.
            if (mediaType.equals("roomWithSeaView"))
                return context.getString(R.string.Hotel_Media_Description_Room_Sea_View);
            if (mediaType.equals("roomWithMountainsView"))
                return context.getString(R.string.Hotel_Media_Description_Room_Mountains_View);
            if (mediaType.equals("roomWithLakeView"))
                return context.getString(R.string.Hotel_Media_Description_Room_Lake_View);
            if (mediaType.equals("roomWithPoolView"))
                return context.getString(R.string.Hotel_Media_Description_Room_Pool_View);
            if (mediaType.equals("roomWithRiverView"))
                return context.getString(R.string.Hotel_Media_Description_Room_River_View);
            if (mediaType.equals("singleRoomStandard"))
                return context.getString(R.string.Hotel_Media_Description_Room_Single_Standard);
            if (mediaType.equals("singleRoomComfort"))
                return context.getString(R.string.Hotel_Media_Description_Room_Single_Comfort);
            if (mediaType.equals("doubleRoomStandard"))
                return context.getString(R.string.Hotel_Media_Description_Room_Double_Standard);
            if (mediaType.equals("doubleRoomComfort"))
                return context.getString(R.string.Hotel_Media_Description_Room_Double_Comfort);
            if (mediaType.equals("threeBedRoom"))
                return context.getString(R.string.Hotel_Media_Description_Three_Bed_Room);
            // roomWithGardenView sits apart from the other roomWith...View keys but behaves the
            // same way, because position in the chain has no effect.
            if (mediaType.equals("roomWithGardenView"))
                return context.getString(R.string.Hotel_Media_Description_Room_With_Garden_View);
            if (mediaType.equals("hotelOutdoorArea"))
                return context.getString(R.string.Hotel_Media_Description_Outdoor_Area);
            if (mediaType.equals("beach"))
                return context.getString(R.string.Hotel_Media_Description_Beach);
            if (mediaType.equals("hotelIndoorArea"))
                return context.getString(R.string.Hotel_Media_Description_Indoor_Area);
            if (mediaType.equals("televisionRoom"))
                return context.getString(R.string.Hotel_Media_Description_Television_Room);
            if (mediaType.equals("cafeBistro"))
                return context.getString(R.string.Hotel_Media_Description_Cafe_Bistro);
            // hotelKitchen is separate from kitchen and kitchenInRoom, and each has its own
            // resource.
            if (mediaType.equals("hotelKitchen"))
                return context.getString(R.string.Hotel_Media_Description_Hotel_Kitchen);
            // sauna maps to ..._Hotel_Sauna, a resource name that adds Hotel_ unlike its
            // neighbours.
            if (mediaType.equals("sauna"))
                return context.getString(R.string.Hotel_Media_Description_Hotel_Sauna);
            if (mediaType.equals("rasulBath"))
                return context.getString(R.string.Hotel_Media_Description_Rasul_Bath);
            // whirlpool maps to a resource named ..._Whirpool, so use that spelling when editing
            // the string.
            if (mediaType.equals("whirlpool"))
                return context.getString(R.string.Hotel_Media_Description_Whirpool);
            if (mediaType.equals("hamam"))
                return context.getString(R.string.Hotel_Media_Description_Hamam);
            if (mediaType.equals("sanarium"))
                return context.getString(R.string.Hotel_Media_Description_Sanarium);
            if (mediaType.equals("massageRoom"))
                return context.getString(R.string.Hotel_Media_Description_Massage_Room);
            if (mediaType.equals("steamBath"))
                return context.getString(R.string.Hotel_Media_Description_Steam_Bath);
            if (mediaType.equals("beautyCenter"))
                return context.getString(R.string.Hotel_Media_Description_Beauty_Center);
            if (mediaType.equals("brineBath"))
                return context.getString(R.string.Hotel_Media_Description_Brine_Bath);
            if (mediaType.equals("quietArea"))
                return context.getString(R.string.Hotel_Media_Description_Quiet_Area);
            if (mediaType.equals("sportsFacilities"))
                return context.getString(R.string.Hotel_Media_Description_Sports_Facilities);
            if (mediaType.equals("tennisCourt"))
                return context.getString(R.string.Hotel_Media_Description_Tennis_Court);
            if (mediaType.equals("manege"))
                return context.getString(R.string.Hotel_Media_Description_Manege);
            if (mediaType.equals("skittlingAlley"))
                return context.getString(R.string.Hotel_Media_Description_Skittling_Alley);
            if (mediaType.equals("bowlingAlley"))
                return context.getString(R.string.Hotel_Media_Description_Bowling_Alley);
            if (mediaType.equals("golfCourse"))
                return context.getString(R.string.Hotel_Media_Description_Golf_Course);
            // conferences maps to ..._Conference, while conferenceRoom, conferenceFoyer and
            // conferenceOffice each have their own resource.
            if (mediaType.equals("conferences"))
                return context.getString(R.string.Hotel_Media_Description_Conference);
            if (mediaType.equals("meetingRoom"))
                return context.getString(R.string.Hotel_Media_Description_Meeting_Room);
            if (mediaType.equals("events"))
                return context.getString(R.string.Hotel_Media_Description_Events);
            // businessCenter maps to ..._Business_Centre, so the key and the resource spell the
            // word differently.
            if (mediaType.equals("businessCenter"))
                return context.getString(R.string.Hotel_Media_Description_Business_Centre);
            if (mediaType.equals("conferenceFoyer"))
                return context.getString(R.string.Hotel_Media_Description_Conference_Foyer);
            if (mediaType.equals("roomSketch"))
                return context.getString(R.string.Hotel_Media_Description_Room_Sketch);
            if (mediaType.equals("seatingPlan"))
                return context.getString(R.string.Hotel_Media_Description_Seating_Plan);
            if (mediaType.equals("groupRoom"))
                return context.getString(R.string.Hotel_Media_Description_Group_Room);
            if (mediaType.equals("conferenceOffice"))
                return context.getString(R.string.Hotel_Media_Description_Conference_Office);
            if (mediaType.equals("trainingRoom"))
                return context.getString(R.string.Hotel_Media_Description_Training_Room);
            if (mediaType.equals("congressHall"))
                return context.getString(R.string.Hotel_Media_Description_Congress_Hall);
            if (mediaType.equals("ballRoom"))
                return context.getString(R.string.Hotel_Media_Description_Ball_Room);
            if (mediaType.equals("exhibitionArea"))
                return context.getString(R.string.Hotel_Media_Description_Exhibition_Area);
            if (mediaType.equals("info"))
                return context.getString(R.string.Hotel_Media_Description_Info);
            // Last key checked. Anything else leaves the if block and reaches the null return.
            if (mediaType.equals("approachMap"))
                return context.getString(R.string.Hotel_Media_Description_Approach_Map);
        }
        // Reached for a null context, a null or empty mediaType, or an unmatched key, and all
        // three look the same to the caller.
        return null;
    }
}
