/*
 * Fetches autocompletion suggestions for a search string through an API client, maps the raw
 * results to the common result model, and sorts them. When the corporate feature is enabled and
 * both the corporate setup settings and a client are present, the request carries a cost-center
 * code that appends the client id; otherwise the plain default code is sent. Any exception raised
 * inside the request and mapping block is logged and swallowed, so callers get a list back in
 * every case, empty on failure.
 */
package unnamed;

import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.model.autocompletion.AutoCompletionResult;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AutoCompletionRepository {
    public final AutoCompletionClient retrofitService;
    public final AutoCompletionResultMapper autoCompletionResultMapper;
    public final CorporateProfileManager corporateDataProvider;
    public final CorporateFeatureMapperFactory corporateFeatureMapperFactory;

    public AutoCompletionRepository(AutoCompletionClient retrofitService, AutoCompletionResultMapper autoCompletionResultMapper, CorporateProfileManager corporateDataProvider, CorporateFeatureMapperFactory corporateFeatureMapperFactory) {
        Preconditions2.checkParameterNotNull(retrofitService, "retrofitService");
        Preconditions2.checkParameterNotNull(autoCompletionResultMapper, "autoCompletionResultMapper");
        Preconditions2.checkParameterNotNull(corporateDataProvider, "corporateDataProvider");
        Preconditions2.checkParameterNotNull(corporateFeatureMapperFactory, "corporateFeatureMapperFactory");

        this.retrofitService = retrofitService;
        this.autoCompletionResultMapper = autoCompletionResultMapper;
        this.corporateDataProvider = corporateDataProvider;
        this.corporateFeatureMapperFactory = corporateFeatureMapperFactory;
    }

    /**
     * exactMatch only chooses between the exact and the plain autocomplete endpoint; both receive
     * the same search string, cost-center code and default-locale language.
     */
    public final List<AutoCompletionResult> fetchAutoCompletions(String inputSearchString, boolean exactMatch) {
        Preconditions2.checkParameterNotNull(inputSearchString, "inputSearchString");

        List<AutoCompletionResult> mapResult = null;

        try {
            // Sent unchanged when the corporate feature is off or the corporate setup data is
            // incomplete.
            String corporateCostCenterCode = "0";

            if (corporateFeatureMapperFactory.create(false).isEnabled()) {
                CorporateSetupData setupData = corporateDataProvider.getSetupData();
                if ((setupData != null ? setupData.getSettings() : null) != null && corporateDataProvider.getClient() != null) {
                    CorporateClient client = corporateDataProvider.getClient();
                    // Example: a client with id 42 yields "0|42".
                    corporateCostCenterCode = "0" + "|" + (client != null ? Integer.valueOf(client.getId()) : null);
                }
            }

            Call<List<HRSAutoCompletionResult>> call = null;
            if (exactMatch) {
                AutoCompletionApi api = retrofitService.getApi();
                Locale locale = Locale.getDefault();
                Preconditions2.checkExpressionNotNull(locale, "Locale.getDefault()");
                final String language = locale.getLanguage();
                Preconditions2.checkExpressionNotNull(language, "Locale.getDefault().language");
                call = api.autoCompleteExact(inputSearchString, corporateCostCenterCode, language);
            } else {
                AutoCompletionApi api = retrofitService.getApi();
                Locale locale = Locale.getDefault();
                Preconditions2.checkExpressionNotNull(locale, "Locale.getDefault()");
                final String language = locale.getLanguage();
                Preconditions2.checkExpressionNotNull(language, "Locale.getDefault().language");
                call = api.autoComplete(inputSearchString, corporateCostCenterCode, language);
            }
            // An unsuccessful response does not throw; it leaves mapResult null, which ends in an
            // empty list just as an exception does.
            final ParsedResponse<List<HRSAutoCompletionResult>> response = call.execute();

            Preconditions2.checkExpressionNotNull(response, "response");
            if (response.isSuccessful()) {
                final List<HRSAutoCompletionResult> autoCompletionResults = response.body();
                mapResult = autoCompletionResultMapper.map(autoCompletionResults);
            }

        } catch (final Exception e) {
            // Catching Exception here also covers failures in the locale and response checks and
            // in the mapper, but the parameter check above the try still throws to the caller.
            DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error while fetching autocompletion", e);
        }
        // Sorts the mapper's list in place with AutoCompletionResultComparator, and only when
        // mapping produced a list.
        if (mapResult != null) {
            Collections.sort(mapResult, new AutoCompletionResultComparator());
        }
        // Failures, unsuccessful responses and a null mapping all return Lists.emptyList(), so
        // callers cannot tell them apart.
        return mapResult == null ? Lists.emptyList() : mapResult;
    }
}
