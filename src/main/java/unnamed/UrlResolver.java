/*
 * Asynchronous URL lookups; each method returns a ResultFuture of the resolved string.
 */
package unnamed;

public interface UrlResolver {
    ResultFuture<String> resolveRedirect(String url);

    ResultFuture<String> resolveUrl(String url);
}
