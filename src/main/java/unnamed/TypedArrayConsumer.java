/*
 * Callback that, when applied, hands its stored array to the receiver's onResults. The same array
 * reference is passed, so later changes to it are visible.
 */
package unnamed;

public final class TypedArrayConsumer implements Callback2<ResultCallback9> {
  
  public com.ad4screen.sdk.t.c[] types;
  
  public TypedArrayConsumer(com.ad4screen.sdk.t.c[] types) {
    this.types = types;
  }
  
  @Override
  public void apply(final ResultCallback9 callback) {
    callback.onResults(types);
  }
}
