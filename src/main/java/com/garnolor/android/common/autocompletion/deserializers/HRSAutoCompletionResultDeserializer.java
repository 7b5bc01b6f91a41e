/*
 * Called by whichever Gson has it registered for HRSAutoCompletionResult. It reads the fields with
 * a separate plain Gson, then fills iso3Country through CountryIdMapper from the two-letter
 * countryId.
 */
package com.garnolor.android.common.autocompletion.deserializers;

import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.CountryIdMapper;

/**
 * Reads an autocompletion entry and turns its country id into the ISO3 country code.
 */
public class HRSAutoCompletionResultDeserializer implements JsonDeserializer<HRSAutoCompletionResult> {

    public final CountryIdMapper countryIdMapper;
    // reads the fields; the Gson that holds this deserializer would call it again
    public final Gson fieldReader = new Gson();

    public HRSAutoCompletionResultDeserializer(CountryIdMapper countryIdMapper) {
        this.countryIdMapper = countryIdMapper;
    }

    @Override
    public HRSAutoCompletionResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null gives a null result, which is returned without the lookup.
        HRSAutoCompletionResult result = fieldReader.fromJson(json, HRSAutoCompletionResult.class);
        // A value sent in the reply is kept and only a missing one is filled; a null countryId is
        // passed to the mapper as it is.
        if (result != null && result.iso3Country == null) {
            result.iso3Country = countryIdMapper.getIso3Country(result.countryId);
        }
        return result;
    }
}
