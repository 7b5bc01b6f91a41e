package unnamed;

import org.simpleframework.xml.strategy.Value;

/**
 * A value that a read strategy has already resolved for the XML serializer.
 */
public interface XmlValue extends Value {
}
