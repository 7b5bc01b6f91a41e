/*
 * Thin wrapper around okhttp3.Request. Each builder method forwards to an OkHttp builder and
 * returns itself for chaining, and build wraps the result. newBuilder starts from an existing
 * request's settings.
 */
package unnamed;

/**
 * An HTTP request built step by step: the OkHttp request it stands for.
 */
public final class HttpRequest {
    public final okhttp3.Request request;

    public HttpRequest(okhttp3.Request request) {
        this.request = request;
    }

    public Builder newBuilder() {
        // The new builder starts from a copy of this request's settings, so changing it leaves
        // this request as it was.
        return new Builder(request.newBuilder());
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static final class Builder {
        public final okhttp3.Request.Builder builder;

        public Builder() {
            this(new okhttp3.Request.Builder());
        }

        public Builder(okhttp3.Request.Builder builder) {
            this.builder = builder;
        }

        /**
         * OkHttp throws IllegalArgumentException here for a string that is not an http or https
         * URL.
         */
        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder get() {
            builder.get();
            return this;
        }

        /**
         * Sets the header, replacing any value it had.
         */
        public Builder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /**
         * OkHttp throws IllegalStateException here when no URL was set.
         */
        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
