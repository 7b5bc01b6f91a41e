// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.Callback (its artifact names these members differently): hears the result of a call.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
