/*
 * Codec with no members of its own, exposed as one shared instance.
 */
package unnamed;

public final class EmptySchema implements Codec {

  public static final Codec instance = new EmptySchema();
}
