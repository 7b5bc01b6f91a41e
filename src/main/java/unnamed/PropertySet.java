/*
 * Pairs an unmodifiable view of a property map with a separate pushAfterEvaluate value.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class PropertySet {
    public final Tagged2 pushAfterEvaluate;
    public final Map<String, Tagged2> properties;

    public PropertySet(Map<String, Tagged2> propertyMap, Tagged2 push) {
        // Writes through this view throw UnsupportedOperationException, but later changes made to
        // the caller's map still show through it.
        this.properties = Collections.unmodifiableMap(propertyMap);
        this.pushAfterEvaluate = push;
    }

    public final Map<String, Tagged2> getProperties() {
        return this.properties;
    }

    @Override
    public final String toString() {
        String propertiesString = String.valueOf(this.properties);
        String pushAfterEvalString = String.valueOf(this.pushAfterEvaluate);
        // The extra 32 is the length of the two literal labels: "Properties: " has 12 characters
        // and " pushAfterEvaluate: " has 20.
        int strLength = String.valueOf(propertiesString).length() + 32 + String.valueOf(pushAfterEvalString).length();
        StringBuilder sb = new StringBuilder(strLength);
        sb.append("Properties: ").append(propertiesString).append(" pushAfterEvaluate: ").append(pushAfterEvalString);
        return sb.toString();
    }
}
