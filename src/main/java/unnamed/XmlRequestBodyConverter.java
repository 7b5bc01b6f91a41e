/*
 * Serializes the value into an in-memory buffer through a UTF-8 writer, then wraps the bytes in a
 * body typed as UTF-8 XML.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a request object as UTF-8 XML into a request body.
 */
public final class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/xml; charset=UTF-8");
    public static final String CHARSET = "UTF-8";

    public final XmlSerializer serializer;

    public XmlRequestBodyConverter(XmlSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(T value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Writer osw = new OutputStreamWriter(out, CHARSET);
            serializer.write(value, osw);
            // The writer buffers characters; without the flush the byte array could miss the tail
            // of the XML.
            osw.flush();
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped below so convert
            // declares none.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return RequestBody.create(MEDIA_TYPE, out.toByteArray());
    }
}
