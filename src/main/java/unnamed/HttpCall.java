/*
 * One HTTP request that runs synchronously or through a callback and can be cancelled; Factory
 * creates calls from requests.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall extends Cloneable
{
    void enqueue(final ResponseCallback callback);
    
    void cancel();
    
    RawResponse execute() throws IOException;
    
    boolean isExecuted();
    
    HttpRequest getRequest();
    
    interface Factory
    {
        HttpCall newCall(final HttpRequest request);
    }
}
