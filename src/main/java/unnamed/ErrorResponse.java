/*
 * Models an error payload as a list of label and message pairs under an errors array, and converts
 * it both ways. fromJSON clears the list, then parses each array element into a new ErrorItem.
 * toJSON rebuilds the same shape from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse implements JsonConvertible, JsonParsable
{

    /**
     * A non-static inner class, so each ErrorItem needs an enclosing ErrorResponse; fromJSON
     * creates its items through this.
     */
    public class ErrorItem implements JsonConvertible, JsonParsable
    {
        public String label;

        public String message;

        public String getLabel()
        {
            return label;
        }

        public String getMessage()
        {
            return message;
        }

        @Override
        public ErrorItem fromJSON( String contentJson )
                throws JSONException
        {
            // Both label and message are required; getString throws JSONException when either is
            // missing.
            JSONObject contentObj = new JSONObject( contentJson );

            this.label = contentObj.getString( "label" );
            this.message = contentObj.getString( "message" );

            return this;
        }

        @Override
        public JSONObject toJSON()
                throws JSONException
        {
            JSONObject json = new JSONObject();

            json.put( "label", this.label );
            json.put( "message", this.message );

            return json;
        }
    }

    /**
     * Starts empty and is never null; getErrors returns this same list, not a copy.
     */
    public List<ErrorItem> errors = new ArrayList<ErrorItem>();

    public List<ErrorItem> getErrors()
    {
        return errors;
    }

    @Override
    public ErrorResponse fromJSON( String contentJson )
            throws JSONException
    {
        // Clearing first means a second parse replaces the earlier items instead of adding to
        // them. If a later item fails to parse, the list keeps only the items before it.
        this.errors.clear();

        JSONObject contentObj = new JSONObject( contentJson );

        JSONArray errorsObj = contentObj.getJSONArray( "errors" );
        for( int i = 0; i < errorsObj.length(); i++ )
        {
            ErrorItem errorItem = new ErrorItem();
            // Each element is written back to text and parsed again, because ErrorItem.fromJSON
            // accepts only a string.
            String errorItemStr = errorsObj.getJSONObject( i ).toString();
            errorItem.fromJSON( errorItemStr );
            this.errors.add( errorItem );
        }

        return this;
    }

    @Override
    public JSONObject toJSON()
            throws JSONException
    {
        JSONObject json = new JSONObject();

        JSONArray json_errors = new JSONArray();
        for( ErrorItem item : this.errors )
            json_errors.put( item.toJSON() );
        // An empty list still writes errors as an empty array.
        json.put( "errors", json_errors );

        return json;
    }

}
