package unnamed;

public class ResultDispatchTask implements Runnable {
   public final ResultHandler handler;
   public final String key;


   public ResultDispatchTask(ResultHandler handler, String key) {
      this.handler = handler;
      this.key = key;
   }

   @Override
   public void run() {
      if(!ResultHandler.matches(this.handler, this.key)) {
         ResultHandler handler = this.handler;
         handler.onPrimaryResult(ResultHandler.getPrimarySource(handler).getResult());
      } else {
         ResultHandler handler = this.handler;
         handler.onSecondaryResult(ResultHandler.getSecondarySource(handler).getResult());
      }

   }
}
