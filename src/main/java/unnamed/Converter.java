package unnamed;

/**
 * Turns one Params value into one Result through a single convert call.
 */
public interface Converter<Params, Result> {
    Result convert(Params params);

    /**
     * Makes the converters of one kind of body: null from a method means this factory does not
     * handle the type, and the next factory is asked.
     */
    abstract class Factory {
        public Converter<ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type,
                java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        public Converter<?, okhttp3.RequestBody> requestBodyConverter(java.lang.reflect.Type type,
                java.lang.annotation.Annotation[] parameterAnnotations,
                java.lang.annotation.Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }
    }
}
