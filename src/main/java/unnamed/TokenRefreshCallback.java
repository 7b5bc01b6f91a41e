/*
 * Reacts to the end of a token refresh for a BaseTask. onResult retries the task's pending request
 * with its stored parameters, whatever the success flag; onComplete fails the task with a
 * ConnectException and posts an ApplyValueAction holding the task's value.
 */
package unnamed;

import com.ad4screen.sdk.Log;

import java.net.ConnectException;

public class TokenRefreshCallback implements ResultListener2 {
    public final BaseTask tokenService;

    public TokenRefreshCallback(BaseTask baseTask) {
        this.tokenService = baseTask;
    }

    @Override // unnamed.ResultListener2
    public void onResult(Token2 token, boolean success) {
        // The task's listener is unregistered from both callback types before the retry, as
        // onComplete does before failing the task.
        Callback2.getInstance().unregister(ResultCallback4.class, BaseTask.getListener(this.tokenService));
        Callback2.getInstance().unregister(KvStateCallback.class, BaseTask.getListener(this.tokenService));
        this.tokenService.proceed(this.tokenService.getPendingRequest(), this.tokenService.getPendingParameters());
    }

    @Override // unnamed.ResultListener2
    public void onComplete() {
        Callback2.getInstance().unregister(ResultCallback4.class, BaseTask.getListener(this.tokenService));
        Callback2.getInstance().unregister(KvStateCallback.class, BaseTask.getListener(this.tokenService));
        Log.error("Could not retrieve a valid token");
        this.tokenService.fail(new ConnectException("Could not retrieve a valid token"));
        Callback2.getInstance().post(new ApplyValueAction(this.tokenService, this.tokenService.getValue()));
    }
}
