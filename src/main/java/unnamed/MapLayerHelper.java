/*
 * Reads the three layer names from resources in a fixed order, which MapLayersDialog uses as the
 * layer index: 0 normal, 1 satellite, 2 hybrid.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

/**
 * The layers a map can show, in the order of the map types 1 to 3: normal, satellite, hybrid.
 */
public class MapLayerHelper {

    public static String[] getLayerNames(Context context) {
        return new String[]{context.getString(R.string.Map_Layer_Normal), context.getString(R.string.Map_Layer_Satellite),
                context.getString(R.string.Map_Layer_Hybrid)};
    }
}
