package unnamed;

import android.content.Context;

/**
 * lastCheckTime is set at construction and on each show. It is not refreshed by shouldShow or
 * process.
 */
public class DelayCheckRule implements InAppHandler {

  /**
   * Momento da última verificação, em milissegundos GMT
   */
  public long lastCheckTime;

  /**
   * Construtor da classe DelayCheckRule que implementa InAppHandler
   */
  public DelayCheckRule() {
    // Define lastCheckTime como o tempo em millisegundos GMT
    lastCheckTime = OffsetClock.getInstance().getGmtTimeMillis();
  }

  @Override
  public void show (Context context, ConfigContext configContext) {
    // Define lastCheckTime como o tempo em millisegundos GMT
    lastCheckTime = OffsetClock.getInstance ().getGmtTimeMillis ();
  }
  /**
   * Elapsed time runs from the last display to lastCheckTime, not to the current clock. The
   * division truncates, so 2999 ms counts as 2 s and a 3 s delay is not yet met.
   */
  @Override
  public boolean shouldShow (CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i rule, Callback4 callback) {
    // Se a regra define um atraso (em segundos)
    if (rule.d () != null) {
      // Segundos desde a última exibição devem ser pelo menos o atraso da regra
      return (this.lastCheckTime - callback.getLastDisplayTime ()) / 1000L >= rule.d ().longValue ();
    } else  {
      // Sem atraso definido
      return true;
    }
  }
  /**
   * The display time is taken from the current clock, so it can be later than lastCheckTime.
   */
  @Override
  public void process (com.ad4screen.sdk.service.modules.inapp.a0.i rule, Callback4 callback) {
    // Registra o tempo atual em milissegundos GMT como última exibição
    callback.setLastDisplayTime (OffsetClock.getInstance ().getGmtTimeMillis ());
  }
  @Override
  public String getName () {
    return "DelayCheck";
  }
}
