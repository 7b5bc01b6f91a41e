/*
 * Callback contract that records string labels against a caller-supplied context object.
 */
package unnamed;

import java.util.Map;

@Keep2
public interface ContextualTracker<ContextT> {

    void track(ContextT context, Map<String, String> labels);
}
