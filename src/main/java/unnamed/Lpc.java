/*
 * A converter factory that turns every response body, whatever the target type, into an object
 * parsed by the given Gson.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory that reads JSON reply bodies with Gson.
 */
public final class Lpc extends Converter.Factory {

    public final Gson gson;

    public Lpc(Gson gson) {
        this.gson = gson;
    }

    /**
     * This factory method rejects a null Gson up front, unlike the public constructor.
     */
    public static Lpc a(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new Lpc(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            // try-with-resources closes the reader after parsing, even when Gson throws.
            try (Reader reader = body.charStream()) {
                return gson.fromJson(reader, type);
            } catch (IOException e) {
                // The IOException is wrapped in an unchecked exception.
                throw new RuntimeException(e);
            }
        };
    }
}
