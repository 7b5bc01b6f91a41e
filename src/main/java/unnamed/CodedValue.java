/*
 * Base for models made of a Long code and a String value, stored in JSON under a subclass-defined
 * key. fromJSON and toJSON both nest the pair inside an object named by getJsonKey, as in {key:
 * {code: 5, value: "x"}}. equals requires the exact same runtime class, so two different
 * subclasses with the same code and value are never equal.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CodedValue
        extends BaseModel
{
    public Long code;
    public String value;


    /**
     * Leaves both fields null; a caller such as fromJSON fills them in afterwards.
     */
    public CodedValue()
    {
    }

    public CodedValue( Long code, String value )
    {
        this.code = code;
        this.value = value;
    }

    public Long getCode()
    {
        return this.code;
    }

    public String getValue()
    {
        return this.value;
    }

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
        {
            return true;
        }
        if( obj == null )
        {
            return false;
        }
        // getClass rather than instanceof, so a subclass instance never equals its parent type or
        // a sibling type.
        if( getClass() != obj.getClass() )
        {
            return false;
        }
        CodedValue other = (CodedValue) obj;
        if( this.code == null )
        {
            if( other.code != null )
            {
                return false;
            }
        }
        else if( !this.code.equals( other.code ) )
        {
            return false;
        }
        if( this.value == null )
        {
            if( other.value != null )
            {
                return false;
            }
        }
        else if( !this.value.equals( other.value ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public CodedValue fromJSON(String paramString)
            throws JSONException
    {
        // Throws JSONException if the input is not JSON or lacks an object under getJsonKey.
        JSONObject json = new JSONObject(paramString).getJSONObject(getJsonKey());

        // code is required: getLong throws JSONException when it is missing or not numeric.
        this.code = Long.valueOf(json.getLong("code"));
        // value is optional; when it is absent or JSON null, the field keeps its previous value.
        if (!json.isNull("value")) {
            this.value = json.getString("value");
        }


        return this;
    }

    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        // 31 * (31 * 1 + code hash) + value hash, with 0 for a null field.
        result = prime * result + (this.code == null ? 0 : this.code.hashCode());


        result = prime * result + (this.value == null ? 0 : this.value.hashCode());

        return result;
    }

    @Override
    public JSONObject toJSON()
            throws JSONException
    {
        JSONObject json = new JSONObject();


        JSONObject child = new JSONObject();

        // With org.json, put with a null value leaves the key out, so a null code or value is
        // omitted from the output.
        child.put("code", this.code);
        child.put("value", this.value);
        json.put(getJsonKey(), child);


        return json;
    }
}
