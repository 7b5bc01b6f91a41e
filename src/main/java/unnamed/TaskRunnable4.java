/*
 * Runnable that captures a RequestDispatcher, one of its Callbacks, a request id, a raw item list
 * and a tag. When run, it hands all five to RequestDispatcher.notifyCallback.
 */
package unnamed;

import java.util.List;

public class TaskRunnable4 implements Runnable {

  public final RequestDispatcher owner;
  public final RequestDispatcher.Callback callback;
  public final int requestId;
  public final List items;
  public final String tag;

  public TaskRunnable4(
      RequestDispatcher owner, RequestDispatcher.Callback callback, int requestId, List items, String identifier) {
    this.owner = owner;
    this.callback = callback;
    this.requestId = requestId;
    this.items = items;
    this.tag = identifier;
  }

  @Override
  public void run() {
    RequestDispatcher.notifyCallback(owner, callback, requestId, items, tag);
  }
}
