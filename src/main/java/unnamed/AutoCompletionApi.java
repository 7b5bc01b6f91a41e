/*
 * Declares two GET endpoints that take the same three query parameters, one at "autocomplete" and
 * one at "autocomplete/exact"; each returns a Call that yields a list of raw result entries.
 */
package unnamed;

import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;

import java.util.List;

/**
 * The autocompletion service: suggestions for a typed text, or only the entries whose name matches
 * it exactly. The corporate code is "0", or "0|" and the corporate client id.
 */
public interface AutoCompletionApi {

    @Retrofit.Get("autocomplete")
    Call<List<HRSAutoCompletionResult>> autoComplete(@Retrofit.Query("query") String query, @Retrofit.Query("corporateCode") String corporateCode, @Retrofit.Query("language") String language);

    @Retrofit.Get("autocomplete/exact")
    Call<List<HRSAutoCompletionResult>> autoCompleteExact(@Retrofit.Query("query") String query, @Retrofit.Query("corporateCode") String corporateCode, @Retrofit.Query("language") String language);
}
