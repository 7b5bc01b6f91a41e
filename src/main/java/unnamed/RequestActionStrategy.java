/*
 * Marshaller that adds two cases on top of its superclass. When it writes request data that wraps
 * a request, it first sets the SOAP action on the output element to the action registered for that
 * request's class. When it reads, an element whose nil attribute equals the string "true" becomes
 * a NilXmlValue of the expected type. All other input goes to the superclass, and so does every
 * write once the action is set.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestData;

import java.util.Map;

public final class RequestActionStrategy extends HrsRequestMarshaller
{
    @Override
    public boolean writeWithMatcherAndParams(TypeInfo context, Object value,
                                             ElementMap<XmlOutputElement> override,
                                             Map<Object, Object> params)
        throws Exception
    {
        if(value instanceof HRSRequestData)
        {
            HRSRequest req_top = ((HRSRequestData)value).getRequest();

            if(req_top != null && override != null)
            {
                XmlOutputElement output_node =
                    override.getNode();

                if(output_node != null)
                {
                    Map<?, ?> action_map =
                        SoapActionRegistry.INSTANCE.getActions();

                    // The lookup uses the request's exact runtime class; a class with no entry
                    // yields null, which is handed to setSoapAction as is.
                    String action = (String) action_map.get(req_top.getClass());

                    output_node.setSoapAction(action);
                }
            }
        }

        return super.writeWithMatcherAndParams(context, value, override,
                                               params);
    }

    @Override
    public XmlValue resolveWithMatcherAndParams(TypeInfo context,
                                                ElementMap<XmlInputElement> node,
                                                Map<Object, Object> params)
        throws Exception
    {
        // is_nil stays null when the map, its element or the nil attribute is missing.
        String is_nil = null;

        if(node != null)
        {
            XmlInputElement ob = node.getNode();

            if(ob != null)
            {
                NamedValue attribute;
                attribute = ob.getAttribute("nil");

                if(attribute != null)
                {
                    is_nil = attribute.getValue();
                }
            }
        }

        // String.valueOf(Boolean.TRUE) gives the text "true", the only attribute value that
        // selects the nil result.
        if(Preconditions2.areEqual(is_nil, String.valueOf(Boolean.TRUE)))
        {
            Class<?> base =
                context != null ? context.getType() : null;

            return new NilXmlValue(base);
        }

        return super.resolveWithMatcherAndParams(context, node, params);
    }
}
