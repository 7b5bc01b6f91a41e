/*
 * Request with a Map<String, String> result that holds only the listener passed in.
 */
package unnamed;

import java.util.Map;

public class StringMapLoader extends BaseRequest<Map<String, String>> {

    public final VenueIdRepository.VenueIdCache listener;

    public StringMapLoader(VenueIdRepository.VenueIdCache listener) {
        this.listener = listener;
    }
}
