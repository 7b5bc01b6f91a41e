/*
 * Writes FrameLayout params as JSON in the wrapped form of its base: a "type" field naming the
 * class and the body under that same name.
 */
package unnamed;

import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a FrameLayout's layout params: size, gravity and margins.
 */
public class LayoutParamsSerializer extends JsonSerializer2<FrameLayout.LayoutParams> {

    @Override
    public JSONObject serialize(FrameLayout.LayoutParams params) throws JSONException {
        JSONObject body = new JSONObject();
        // MATCH_PARENT and WRAP_CONTENT stay as their negative values -1 and -2, and the parser
        // reads them back as such.
        body.put("width", params.width);
        body.put("height", params.height);
        body.put("gravity", params.gravity);
        body.put("leftMargin", params.leftMargin);
        body.put("topMargin", params.topMargin);
        body.put("rightMargin", params.rightMargin);
        body.put("bottomMargin", params.bottomMargin);
        // Example: {"type": "android.widget.FrameLayout$LayoutParams",
        // "android.widget.FrameLayout$LayoutParams": {"width": -1, ...}}; getName gives the $ form
        // for the nested class.
        JSONObject json = new JSONObject();
        json.put("type", FrameLayout.LayoutParams.class.getName());
        json.put(FrameLayout.LayoutParams.class.getName(), body);
        return json;
    }
}
