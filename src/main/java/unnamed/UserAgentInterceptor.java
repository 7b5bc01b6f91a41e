/*
 * OkHttp interceptor that sends every request on with its User-Agent header set to the fixed
 * string given at construction.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

  public final String userAgent;

  public UserAgentInterceptor(String userAgent) {
    Preconditions2.checkNotNullParameter(userAgent, "userAgent");
    this.userAgent = userAgent;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Preconditions2.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    Request.Builder requestWithUserAgent = request.newBuilder();
    // header() replaces any User-Agent already on the request rather than adding a second one.
    requestWithUserAgent.header("User-Agent", this.userAgent);
    Response response = chain.proceed(requestWithUserAgent.build());
    // The response is checked for null before it is passed back up the chain.
    Preconditions2.checkNotNullExpressionValue(response, "chain.proceed(requestWithUserAgent)");
    return response;
  }
}
