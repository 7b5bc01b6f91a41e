/*
 * Runnable that fetches the client through ActionHandler2.getClient and asks it to refresh the
 * push token each time it runs.
 */
package unnamed;

public class PushTokenRefresher implements Runnable {
  
  public final ActionHandler2 pushService;
  
  public PushTokenRefresher(ActionHandler2 pushService) {
    this.pushService = pushService;
  }
  
  @Override
  public void run() {
    ActionHandler2.getClient(pushService).getA4S().refreshPushToken();
  }
}
