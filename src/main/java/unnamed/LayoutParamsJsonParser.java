/*
 * Rebuilds FrameLayout params from the JSON LayoutParamsSerializer writes, reading the body under
 * the class-name key.
 */
package unnamed;

import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a FrameLayout's layout params written by LayoutParamsSerializer.
 */
public class LayoutParamsJsonParser extends JsonParser<FrameLayout.LayoutParams> {

    @Override
    public FrameLayout.LayoutParams parse(String json) throws JSONException {
        // The "type" field is not checked; a missing class-name key throws JSONException.
        JSONObject body = new JSONObject(json).getJSONObject(FrameLayout.LayoutParams.class.getName());
        // Width and height are required; a missing gravity becomes -1, FrameLayout's unspecified
        // gravity, and missing margins become 0.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(body.getInt("width"), body.getInt("height"), body.optInt("gravity", -1));
        params.setMargins(body.optInt("leftMargin"), body.optInt("topMargin"), body.optInt("rightMargin"), body.optInt("bottomMargin"));
        return params;
    }

    @Override
    public String getTypeName() {
        return FrameLayout.LayoutParams.class.getName();
    }
}
