/*
 * An in-app event that carries a code and a value through CodedValue; getId returns that code, and
 * getJsonKey gives the fixed key of this type.
 */
package unnamed;

/**
 * An event with a code and, optionally, the exact value it must carry.
 */
public class ConcreteEvent extends CodedValue {

    public ConcreteEvent() {
    }

    public ConcreteEvent(Long code, String value) {
        super(code, value);
    }

    public Long getId() {
        return getCode();
    }

    @Override
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.events.ConcreteEvent";
    }
}
