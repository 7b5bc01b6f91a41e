package unnamed;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;

/**
 * All bounds are inclusive, so -90 and 90 are valid latitudes, and -180 and 180 are valid
 * longitudes.
 */
public final class GeoPositionUtils {
    /**
     * Converte a posição em GeoPositionWithCountry, ou retorna null se ela for nula ou inválida
     */
    public static GeoPositionWithCountry toGeoPositionWithCountry (HRSGeoPosition geoPosition, String country) {
        if (geoPosition != null) {
            Double latitude = geoPosition.getLatitude ();
            Double longitude = geoPosition.getLongitude ();
            // Both coordinates must be present and in range. The float conversion below keeps only
            // about seven significant digits of each.
            if (latitude != null && longitude != null && isValidLocation (latitude.doubleValue (),
                                                                          longitude.doubleValue ())) {
                // Retorna uma nova instância de GeoPositionWithCountry Class
                return new GeoPositionWithCountry (latitude.floatValue (), longitude.floatValue (), country);
            }
        }
        return null;
    }

    /**
     * Retorna um valor booleano para geoposição em formato Double para Latitude e Longitude
     *
     * @param latitude  // latitude em graus
     * @param longitude // longitude em graus
     */
    public static boolean isValidLocation (double latitude, double longitude) {
        // Verifica se a latitude é válida
        if (!isValidLatitude (latitude)) {
            DebugLog.logInfo ("LocationUtils", "Invalid latitude == " + latitude);
            // Latitude is checked first, so when both are out of range only the latitude is
            // logged.
            return false;
        } else if (!isValidLongitude (longitude)) {
            // Verifica se a longitude é válida
            DebugLog.logInfo ("LocationUtils", "Invalid longitude == " + longitude);
            return false;
        } else {
            // Retorna verdadeiro se tanto a latitude quanto a longitude forem válidas
            return true;
        }
    }
    /**
     * Retorna um valor booleano para latitude em formato Double
     */
    public static boolean isValidLatitude (double value) {
        if (value < -90.0D) {
            return false;
        }
        // The upper bound is inclusive: 90.0 is valid, 90.0001 is not.
        return !(value > 90.0D);
    }
    /**
     * Retorna um valor booleano para longitude em formato Double
     */
    public static boolean isValidLongitude (double value) {
        if (value < -180.0D) {
            return false;
        }
        // The upper bound is inclusive: 180.0 is valid, 180.0001 is not.
        return !(value > 180.0D);
    }
}
