/*
 * Writes a list of child models as one JSON array under the key this model reports, and reads such
 * arrays back. toJSON passes each child through the shared SerializerManager. fromJSON checks the
 * keys of two subclasses in turn, so one text can fill children from both arrays. Parsed children
 * are appended to the current list, which fromJSON does not clear.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildListJsonModel extends JsonDeserializer {
   public List<JsonDeserializer> children = new ArrayList();
   public SerializerManager converter = new SerializerManager();

   public JSONObject toJSON() throws JSONException {
      JSONObject json = new JSONObject();
      JSONArray array = new JSONArray();
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         JsonDeserializer child = (JsonDeserializer)iterator.next();
         array.put(this.converter.serialize(child));
      }

      json.put(this.getJsonKey(), array);
      return json;
   }

   public JsonDeserializer fromJSON(String text) throws JSONException {
      // These instances exist only to ask each subclass for its key.
      ChildListJsonModel[] models = new ChildListJsonModel[]{new AllState(), new AnyStateComposite()};
      JSONObject json = new JSONObject(text);

      for(int i = 0; i < models.length; ++i) {
         if(!json.isNull(models[i].getJsonKey())) {
            JSONArray array = json.getJSONArray(models[i].getJsonKey());

            for(int j = 0; j < array.length(); ++j) {
               JSONObject item = array.getJSONObject(j);
               // Each array item is turned back into text and handed to the converter, with a
               // plain JsonDeserializer as the target.
               JsonDeserializer child = this.converter.deserialize(item.toString(), new JsonDeserializer());
               this.children.add(child);
            }
         }
      }

      return this;
   }

   public String getJsonKey() {
      throw null;
   }
}
