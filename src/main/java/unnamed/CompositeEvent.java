/*
 * Event model whose type is one fixed string; the list constructor hands the child models to
 * BaseEvent.
 */
package unnamed;

import java.util.List;

/**
 * 
 * All composite event model
 * 
 */
public class CompositeEvent extends BaseEvent {
    public CompositeEvent() {
    }

    public CompositeEvent(List<BaseModel> events) {
        super(events);
    }

    @Override
    public String getEventType() {
        // Every instance reports this same constant, whatever events it holds.
        return "com.ad4screen.sdk.service.modules.inapp.model.events.AllCompositeEvent";
    }
}
