/*
 * Abstract timestamp source; each subclass decides what getTimestamp() returns.
 */
package unnamed;

public abstract class Clock2 {

	public abstract long getTimestamp();
}
