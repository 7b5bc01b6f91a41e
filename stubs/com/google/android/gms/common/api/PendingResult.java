// Stand-in for Play services' PendingResult: a result that a services call delivers later.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public interface PendingResult<R> {
    R await();

    R await(long time, TimeUnit unit);

    void setResultCallback(ResultCallback<? super R> callback);
}
