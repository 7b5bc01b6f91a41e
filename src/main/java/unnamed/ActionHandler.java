package unnamed;

import java.util.Map;

/**
 * Runs an action with named parameters.
 */
public interface ActionHandler {
    void execute(Map<String, Object> paramMap);
}
