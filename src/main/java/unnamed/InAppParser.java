/*
 * Turns a JSON array of in-app message objects into InAppMessage instances, kept in array order.
 * Each message reads its own identifiers, content, trigger, schedule and action from the same JSON
 * object, and every message gets the event type built from "enter".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppParser {

    /**
     * Parses a JSON array into a list of in-app messages; returns null for a null or empty array.
     */
    public List<InAppMessage> parseInAppMessages(final JSONArray messagesJsonArray) throws JSONException {
        if (messagesJsonArray != null && messagesJsonArray.length() != 0) {
            List<InAppMessage> inappMessageList = new ArrayList();

            JSONObject messageJSonObject;
            InAppMessage newInappMessage;
            for (int messageIndex = 0; messageIndex < messagesJsonArray.length(); messageIndex++) {
                // An element that is not a JSON object throws JSONException, which ends the whole
                // parse without returning a partial list.
                messageJSonObject = messagesJsonArray.getJSONObject(messageIndex);
                newInappMessage = new InAppMessage();
                newInappMessage.parseIdentifiers(messageJSonObject);
                newInappMessage.parseContent(messageJSonObject);
                newInappMessage.parseTrigger(messageJSonObject);
                newInappMessage.parseSchedule(messageJSonObject);
                newInappMessage.parseAction(messageJSonObject);
                newInappMessage.setEventType(com.ad4screen.sdk.service.modules.inapp.a0.c.a("enter"));

                inappMessageList.add(newInappMessage);
            }
            return inappMessageList;
        } else {
            return null;
        }
    }
}
