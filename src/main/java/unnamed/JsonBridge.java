/*
 * Declares a JSON message channel. Four methods send a JSONObject and return a ResultFuture of
 * JSONObject. emit sends a named message without a result, listeners are added and removed by
 * name, and destroy ends the channel.
 */
package unnamed;

import org.json.JSONObject;

@AdsKeep
public interface JsonBridge<T> {
    ResultFuture<JSONObject> fetchJson(JSONObject jSONObject);

    void destroy();

    void addListener(String str, ContextualTracker<? super T> listener);

    void emit(String str, JSONObject jSONObject);

    ResultFuture<JSONObject> postJson(JSONObject jSONObject);

    void removeListener(String str, ContextualTracker<? super T> listener);

    ResultFuture<JSONObject> loadJson(JSONObject jSONObject);

    ResultFuture<JSONObject> submitJson(JSONObject jSONObject);
}
