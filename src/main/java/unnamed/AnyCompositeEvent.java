/*
 * Passes its rules to BaseEvent and reports a fixed type string from getEventType. The no-argument
 * constructor leaves the rules to BaseEvent's defaults.
 */
package unnamed;

import java.util.List;

/**
 * An event that happens when any one of its rules matches.
 */
public class AnyCompositeEvent extends BaseEvent {

    public AnyCompositeEvent() {
    }

    public AnyCompositeEvent(List<BaseModel> rules) {
        super(rules);
    }

    @Override
    public String getEventType() {
        return "com.ad4screen.sdk.service.modules.inapp.model.events.AnyCompositeEvent";
    }
}
