/*
 * Action that calls reset on each Callback3 it is given.
 */
package unnamed;

public final class NvConsumer implements Callback2.Action<Callback3> {

  @Override
  public void accept(Callback3 instruction) {
    instruction.reset();
  }
}
