/*
 * Fills an autocomplete list from a repository. The Filter fetches suggestions for the typed text
 * off the main thread, then publishes them by replacing the adapter's whole content. One filter
 * instance is kept and returned on every call.
 */
package unnamed;

import android.content.Context;
import android.widget.Filter;

import com.garnolor.android.common.model.autocompletion.AutoCompletionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of the autocompletion service for the typed text. Filtering asks the service
 * in the filter's background thread; exactMatch asks only for entries of exactly that name.
 */
public class SuggestionAdapter extends DestinationAutocompleteAdapter<AutoCompletionResult> {

    public final AutoCompletionRepository repository;
    public final boolean exactMatch;
    public final Filter filter = new SuggestionFilter();

    public SuggestionAdapter(Context context, DestinationTextFormatter formatter, AutoCompletionRepository repository, boolean exactMatch) {
        super(context, new ArrayList<AutoCompletionResult>(), formatter);
        this.repository = repository;
        this.exactMatch = exactMatch;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class SuggestionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The platform runs performFiltering on a worker thread, so the blocking fetch happens
            // there. A null constraint, as when the text is cleared, gives an empty list without
            // asking the repository.
            List<AutoCompletionResult> suggestions = constraint == null
                    ? new ArrayList<AutoCompletionResult>()
                    : repository.fetchAutoCompletions(constraint.toString(), exactMatch);
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Cleared first so old suggestions never mix with new ones; null values leave the list
            // empty.
            clear();
            if (results.values != null) {
                addAll((List<AutoCompletionResult>) results.values);
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Gives the text the field shows once a suggestion is chosen.
            return ((AutoCompletionResult) resultValue).getDisplayName();
        }
    }
}
