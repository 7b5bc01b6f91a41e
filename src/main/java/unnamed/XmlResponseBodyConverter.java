/*
 * Reads the reply's character stream with the serializer, strict unless lenient is set, and closes
 * the body in every outcome.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads a reply body as XML into an object of the given class; strict unless lenient.
 */
public final class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Class<T> type;
    public final XmlSerializer serializer;
    public final boolean lenient;

    public XmlResponseBodyConverter(Class<T> type, XmlSerializer serializer, boolean lenient) {
        this.type = type;
        this.serializer = serializer;
        this.lenient = lenient;
    }

    @Override
    public T convert(ResponseBody value) {
        try {
            T read = serializer.read(type, value.charStream(), !lenient);
            // A null result becomes an IllegalStateException naming the class, so callers never
            // receive null.
            if (read == null) {
                throw new IllegalStateException("Could not deserialize body as " + type);
            }
            return read;
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            // IOException becomes UncheckedIOException, other checked exceptions a
            // RuntimeException, while runtime ones pass as they are.
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Closing in finally releases the body whether the read succeeds or throws.
            value.close();
        }
    }
}
