/*
 * One method that supplies the JSON object used as a fallback response.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Gets the response of an HTTP getter; on an error the getter answers with the fallback.
 */
public interface HttpResponseCallback {
    JSONObject getFallbackResponse();
}
