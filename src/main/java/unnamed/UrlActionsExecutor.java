/*
 * Turns action strings, each expected to be a JSON object, into one bundle of string values and
 * sends it to the SDK as device info. applyIfNotEmpty skips null or empty lists, applyDeviceInfo
 * parses them and sends only a non-empty bundle, and subclasses supply executeActions.
 */
package unnamed;

import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UrlActionsExecutor {
   public final A4S sdk;

   public UrlActionsExecutor(A4S sdk) {
      this.sdk = sdk;
   }

   public abstract void executeActions(List<String> actions);

   public Bundle parseActionsToBundle(List<String> actions) {
      Bundle bundle = new Bundle();
      // A null list gives an empty bundle, which applyDeviceInfo then does not send.
      if (actions == null) {
         return bundle;
      } else {
         Iterator actionIterator = actions.iterator();

         // The nested loops make one pass over the list: null entries are skipped, unparsable ones
         // are logged and skipped, and the method returns when the iterator runs out.
         while(true) {
            while(true) {
               while(true) {
                  String text;
                  JSONObject json;
                  Iterator keys;
                  do {
                     if (!actionIterator.hasNext()) {
                        return bundle;
                     }

                     text = (String)actionIterator.next();
                  } while(text == null);

                  try {
                     json = new JSONObject(text);
                  } catch (JSONException e) {
                     Log.internal("DefaultUrlActionsExecutor| Impossible to parse value in JSONObject : " + text);
                     // continue goes back to the innermost loop, which reads the next action.
                     continue;
                  }

                  keys = json.keys();

                  while(keys.hasNext()) {
                     // text now holds the key name. A key that appears in several actions keeps
                     // the value from the last one, because putString overwrites.
                     text = (String)keys.next();

                     try {
                        // org.json's getString turns numbers and booleans into their text form, so
                        // every stored value is a String.
                        bundle.putString(text, json.getString(text));
                     } catch (JSONException e) {
                        Log.internal("DefaultUrlActionsExecutor| No value for key " + text);
                     }
                  }
               }
            }
         }
      }
   }

   public void applyIfNotEmpty(List<String> actions) {
      if(actions != null && !actions.isEmpty()) {
         this.applyDeviceInfo(actions);
      }

   }

   public final void applyDeviceInfo(List<String> actions) {
      Bundle bundle = this.parseActionsToBundle(actions);
      if(bundle.size() > 0) {
         this.sdk.updateDeviceInfo(bundle);
      }

   }
}
