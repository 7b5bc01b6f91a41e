/*
 * Fills a hotel details model with amenity entries, one per equipment item. Items are sorted into
 * four sections by the group key that each equipment model reports through a(). Each group key
 * maps to a fixed section key, and each equipment map key becomes a numeric category id through a
 * fixed lookup table. The mapper holds no state of its own, so every result lives in the model
 * passed in.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.Equipment;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelEquipmentModel;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HotelAmenityMapper {
    /**
     * Eagerly created single instance returned by getInstance; the class has no other fields to
     * share between callers.
     */
    public static final HotelAmenityMapper instance = new HotelAmenityMapper();

    public static HotelAmenityMapper getInstance() {
        return instance;
    }

    /**
     * Nothing is added for a null model, for a null or empty list from j(), or for an equipment
     * model whose a() matches none of the four group keys; none of these raise an error.
     */
    public void mapEquipment(HotelDetailsModel hotelDetailsModel) {
        if (hotelDetailsModel != null) {
            List<HotelEquipmentModel> equipment = hotelDetailsModel.j();
            if (!CommonUtils.isEmptyCollection(equipment)) {
                for (HotelEquipmentModel hotelEquipmentModel : equipment) {
                    // Comparing from the constant side means a null a() falls through all four
                    // branches instead of throwing.
                    if ("hotelInformation".equals(hotelEquipmentModel.a())) {
                        addAmenities("hotel_data", hotelEquipmentModel.b(), hotelDetailsModel);
                    } else if ("hotelConfiguration".equals(hotelEquipmentModel.a())) {
                        addAmenities("hotel_facilities", hotelEquipmentModel.b(), hotelDetailsModel);
                    } else if ("roomConfiguration".equals(hotelEquipmentModel.a())) {
                        addAmenities("hotel_room_facilities", hotelEquipmentModel.b(), hotelDetailsModel);
                    } else if ("service".equals(hotelEquipmentModel.a())) {
                        addAmenities("hotel_services", hotelEquipmentModel.b(), hotelDetailsModel);
                    }
                }
            }
        }
    }

    /**
     * Adds one HotelAmenity per map entry to the model under the given section key, in the map's
     * iteration order, which HashMap does not fix. A null map adds nothing.
     */
    public final void addAmenities(String str, HashMap<String, Equipment> hashMap, HotelDetailsModel hotelDetailsModel) {
        if (hashMap != null) {
            for (Map.Entry<String, Equipment> entry : hashMap.entrySet()) {
                // Each amenity carries the numeric category id, the raw key and the value's b(). A
                // null Equipment value throws NullPointerException here. An unknown key still
                // produces an amenity, with id -1.
                hotelDetailsModel.a(str, new HotelAmenity(toCategoryId(entry.getKey()), entry.getKey(), entry.getValue().b()));
            }
        }
    }

    /**
     * Returns the key's integer value only for the listed codes and -1 for anything else. A null
     * key throws NullPointerException, as switching on a null String does. Example: "7100" gives
     * 7100, while "9999" and "07100" both give -1, because only exact string matches count and
     * nothing is parsed.
     */
    public final int toCategoryId(String str) {
        switch (str) {
            case "1129":
                return 1129;
            case "7100":
                return 7100;
            case "7190":
                return 7190;
            case "5225":
                return 5225;
            case "5235":
                return 5235;
            case "7125":
                return 7125;
            case "5265":
                return 5265;
            case "3310":
                return 3310;
            case "5345":
                return 5345;
            case "5425":
                return 5425;
            case "5430":
                return 5430;
            case "3198":
                return 3198;
            case "7103":
                return 7103;
            case "7095":
                return 7095;
            case "7150":
                return 7150;
            case "7090":
                return 7090;
            case "7145":
                return 7145;
            case "7185":
                return 7185;
            case "7180":
                return 7180;
            case "7135":
                return 7135;
            case "1555":
                return 1555;
            case "5665":
                return 5665;
            case "5270":
                return 5270;
            case "5540":
                return 5540;
            case "5520":
                return 5520;
            case "7175":
                return 7175;
            case "5490":
                return 5490;
            case "5515":
                return 5515;
            case "5610":
                return 5610;
            case "5260":
                return 5260;
            case "5615":
                return 5615;
            case "5215":
                return 5215;
            case "5445":
                return 5445;
            case "5550":
                return 5550;
            case "6170":
                return 6170;
            case "6175":
                return 6175;
            case "6030":
                return 6030;
            case "6040":
                return 6040;
            case "7210":
                return 7210;
            case "6070":
                return 6070;
            case "6130":
                return 6130;
            case "6230":
                return 6230;
            case "6235":
                return 6235;
            case "6240":
                return 6240;
            case "6135":
                return 6135;
            case "7195":
                return 7195;
            case "1100":
                return 1100;
            case "7165":
                return 7165;
            case "7166":
                return 7166;
            case "7200":
                return 7200;
            case "7201":
                return 7201;
            case "3245":
                return 3245;
            case "7075":
                return 7075;
            case "7890":
                return 7890;
            case "5605":
                return 5605;
            case "7205":
                return 7205;
            case "6290":
                return 6290;
            case "5600":
                return 5600;
            case "5660":
                return 5660;
            case "5220":
                return 5220;
            case "7155":
                return 7155;
            case "5675":
                return 5675;
            case "7035":
                return 7035;
            case "8010":
                return 8010;
            case "8015":
                return 8015;
            case "8020":
                return 8020;
            case "8025":
                return 8025;
            case "8030":
                return 8030;
            case "8035":
                return 8035;
            case "8070":
                return 8070;
            case "7315":
                return 7315;
            case "7320":
                return 7320;
            // Every code missing from the table ends here, numeric or not. Supporting a new code
            // needs a new case, since the string is never converted to a number.
            default:
                return -1;
        }
    }
}
