/*
 * A Simple XML Persister built with the marshaller as its strategy, exposed as the XmlSerializer.
 */
package unnamed;

import org.simpleframework.xml.core.Persister;

/**
 * The XML serializer of the SOAP client: Simple XML's persister working through the given
 * strategy.
 */
public class SoapConverter extends Persister implements XmlSerializer {

    public SoapConverter(HrsRequestMarshaller marshaller) {
        super(marshaller);
    }
}
