/*
 * Holds a preference store and the JSON serializer used for it. Both are fixed at construction;
 * nothing else is kept.
 */
package unnamed;

/**
 * Keeps objects in a preference store as JSON text, written and read with the JSON serializer.
 */
public class JsonPreferenceStore {
    public final PreferencesHelper preferenceStore;
    public final JsonSerializer jsonSerializer;

    public JsonPreferenceStore(PreferencesHelper preferenceStore, JsonSerializer jsonSerializer) {
        this.preferenceStore = preferenceStore;
        this.jsonSerializer = jsonSerializer;
    }
}
