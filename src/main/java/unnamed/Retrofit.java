/*
 * Builds dynamic proxies for service interfaces, and every call to a non-Object method becomes a
 * ServiceCall holding the method and its arguments. Nothing touches the network until the
 * ServiceCall is executed. At that point it builds the OkHttp request, asks the converter
 * factories in order for request and response body converters, and wraps the outcome in a
 * ParsedResponse. enqueue runs execute on a new thread and reports to a ResponseHandler. Builder
 * and newBuilder produce copies with a changed client, base URL or extra converter factories.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Turns a service interface into HTTP calls over an OkHttp client. Each interface method returns a
 * {@link Call}; its String argument is the URL (absolute, or relative to the base URL) and its other
 * argument is the body, which is posted after the converters turn it into a request body. The
 * reply body is converted to the Call's type argument. A method marked {@link Get} goes to that
 * URL, and arguments marked {@link Query} go into it as query parameters.
 */
public final class Retrofit {
    public final OkHttpClient client;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;

    public Retrofit(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories) {
        this.client = client;
        this.baseUrl = baseUrl;
        // The list is copied and made unmodifiable, so later changes to a Builder's list do not
        // reach this instance.
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(converterFactories));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are invoked on the handler object instead of
                // becoming calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // A no-argument method gets a null args array, which is replaced by an empty one
                // so createRequest can loop over it. Argument errors surface only at execute.
                return new ServiceCall<>(Retrofit.this, method, args != null ? args : new Object[0]);
            }
        });
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @SuppressWarnings("unchecked")
    public RequestBody convertRequestBody(Object body, Type type, Annotation[] parameterAnnotations,
                                          Annotation[] methodAnnotations) throws IOException {
        // Factories are asked in list order and the first non-null converter is used; later
        // factories are not tried, even if that converter's output is rejected.
        for (Converter.Factory factory : converterFactories) {
            Converter converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                Object converted;
                try {
                    converted = converter.convert(body);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                // A converter that returns something other than an OkHttp RequestBody is an error;
                // it is not skipped.
                if (converted instanceof RequestBody) {
                    return (RequestBody) converted;
                }
                throw new IllegalArgumentException("Converter of " + type + " made no request body");
            }
        }
        throw new IllegalArgumentException("No request body converter for " + type);
    }

    @SuppressWarnings("unchecked")
    public Object convertResponseBody(ResponseBody body, Type type, Annotation[] annotations) throws IOException {
        // Same first-match rule as for request bodies, with converter exceptions passed through
        // rethrow.
        for (Converter.Factory factory : converterFactories) {
            Converter converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                try {
                    return converter.convert(body);
                } catch (Exception e) {
                    throw rethrow(e);
                }
            }
        }
        throw new IllegalArgumentException("No response body converter for " + type);
    }

    /**
     * Passes IO and runtime failures of a converter on as they are; others become IO failures.
     */
    public static IOException rethrow(Exception e) {
        // Runtime failures are thrown from here, so a caller's throw of the result only ever
        // throws an IOException; e.g. a checked java.text.ParseException comes back wrapped in an
        // IOException.
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        return e instanceof IOException ? (IOException) e : new IOException(e);
    }

    /**
     * One call of a service method; it runs once, through execute or enqueue.
     */
    public static final class ServiceCall<T> implements Call<T> {
        public final Retrofit retrofit;
        public final Method method;
        public final Object[] args;
        /**
         * volatile, so a cancel on another thread is seen by execute without taking the lock.
         */
        public volatile boolean canceled;
        /**
         * Guarded by this call's monitor; non-null means the call has started, which is how
         * execute is limited to one run.
         */
        public okhttp3.Call rawCall;

        public ServiceCall(Retrofit retrofit, Method method, Object[] args) {
            this.retrofit = retrofit;
            this.method = method;
            this.args = args;
        }

        public Request createRequest() throws IOException {
            // URL precedence: a String argument overrides the Get path, which overrides the base
            // URL; when there are several String arguments the last one wins.
            HttpUrl url = retrofit.baseUrl;
            Get get = method.getAnnotation(Get.class);
            if (get != null) {
                // Resolution is relative to the base, so with a base path of /api/ the value
                // 'users' gives /api/users, '/users' gives /users, and an absolute URL replaces
                // the base entirely.
                url = retrofit.baseUrl.resolve(get.value());
            }
            List<String> queryParams = new ArrayList<>();
            RequestBody body = null;
            Type[] types = method.getGenericParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                // Annotated parameters are checked first, so a String marked Query goes into the
                // query and does not replace the URL.
                Query query = findQuery(annotations[i]);
                if (query != null) {
                    if (args[i] != null) {
                        // Names and values are stored alternately in one flat list; e.g. q=7 and
                        // page=2 give [q, 7, page, 2], which is read back in pairs below.
                        queryParams.add(query.value());
                        queryParams.add(String.valueOf(args[i]));
                    }
                } else if (args[i] instanceof String) {
                    url = retrofit.baseUrl.resolve((String) args[i]);
                    if (url == null) {
                        // resolve returns null for a value it cannot resolve, so the bad argument
                        // is reported here.
                        throw new IllegalArgumentException("Malformed URL: " + args[i]);
                    }
                } else if (args[i] != null) {
                    // Any other non-null argument is converted as the body; if there are several,
                    // each is converted and the last one is used.
                    body = retrofit.convertRequestBody(args[i], types[i], annotations[i], method.getAnnotations());
                }
            }
            // Query parameters are added once the final URL is chosen, so they survive a String
            // argument that comes after them.
            HttpUrl.Builder queryUrl = url.newBuilder();
            for (int j = 0; j < queryParams.size(); j += 2) {
                queryUrl.addQueryParameter(queryParams.get(j), queryParams.get(j + 1));
            }
            Request.Builder builder = new Request.Builder().url(queryUrl.build());
            if (body != null) {
                // Only a body makes the request a POST; without one it stays a GET.
                builder.post(body);
            }
            return builder.build();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ParsedResponse<T> execute() throws IOException {
            okhttp3.Call call;
            synchronized (this) {
                // Check and assignment share the lock, so two threads cannot both run this call;
                // if createRequest throws, rawCall stays null and execute can be tried again.
                if (rawCall != null) {
                    throw new IllegalStateException("Already executed.");
                }
                call = rawCall = retrofit.client.newCall(createRequest());
            }
            // Catches a cancel that arrived before rawCall was set, which cancel itself could not
            // reach.
            if (canceled) {
                call.cancel();
            }
            Response response = call.execute();
            okhttp3.ResponseBody rawBody = response.body();
            try {
                // Any status outside 200 to 299 takes this path, and its body is never converted.
                if (!response.isSuccessful()) {
                    // The error body is read in full, so it stays readable after the reply is closed.
                    ResponseBody errorBody = rawBody == null ? null
                            : new ResponseBody(okhttp3.ResponseBody.create(rawBody.contentType(), rawBody.bytes()));
                    return new ParsedResponse<>(response, null, errorBody);
                }
                // 204 and 205 carry no content, so conversion is skipped and the body is null.
                if (rawBody == null || response.code() == 204 || response.code() == 205) {
                    return new ParsedResponse<>(response, null, null);
                }
                // The Call's type argument; e.g. a method returning Call<User> converts the body
                // to User.
                Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                T body = (T) retrofit.convertResponseBody(new ResponseBody(rawBody), type, method.getAnnotations());
                return new ParsedResponse<>(response, body, null);
            } finally {
                // Closed on every path, so the converter must finish reading the body before
                // execute returns.
                if (rawBody != null) {
                    rawBody.close();
                }
            }
        }

        @Override
        public void enqueue(final ResponseHandler<T> responseHandler) {
            // Each enqueue starts a new, unpooled thread, and both callbacks run on that thread,
            // not on the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ParsedResponse<T> response;
                    try {
                        response = execute();
                    } catch (Throwable t) {
                        responseHandler.onFailure(ServiceCall.this, t);
                        return;
                    }
                    // Called outside the try, so an exception thrown by onResponse does not turn
                    // into onFailure.
                    responseHandler.onResponse(ServiceCall.this, response);
                }
            }).start();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void cancel() {
            // The flag is set before rawCall is read, so either this method sees the raw call or
            // execute sees the flag.
            canceled = true;
            okhttp3.Call call;
            synchronized (this) {
                call = rawCall;
            }
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public Call<T> clone() {
            // A fresh, unexecuted call that shares the same args array rather than a copy.
            return new ServiceCall<>(retrofit, method, args);
        }
    }

    /**
     * Returns the first Query annotation of a parameter, or null when there is none.
     */
    public static Query findQuery(Annotation[] parameterAnnotations) {
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof Query) {
                return (Query) annotation;
            }
        }
        return null;
    }

    /**
     * The URL of a service method, relative to the base URL.
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
    public @interface Get {
        String value();
    }

    /**
     * An argument that goes into the URL as the named query parameter; a null one is left out.
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.PARAMETER)
    public @interface Query {
        String value();
    }

    public static final class Builder {
        public OkHttpClient client;
        public HttpUrl baseUrl;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();

        public Builder() {
        }

        /**
         * Copies the settings, so changes made to this builder leave the original instance
         * untouched.
         */
        public Builder(Retrofit retrofit) {
            this.client = retrofit.client;
            this.baseUrl = retrofit.baseUrl;
            this.converterFactories.addAll(retrofit.converterFactories);
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            // HttpUrl.get rejects an invalid URL with IllegalArgumentException here, before build
            // is called.
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            // A missing client defaults to a new OkHttpClient, and the constructor copies the
            // factory list again.
            return new Retrofit(client != null ? client : new OkHttpClient(), baseUrl, converterFactories);
        }
    }
}
