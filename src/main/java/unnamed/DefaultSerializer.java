/*
 * Holds one shared Codec instance, created when the class loads.
 */
package unnamed;

public final class DefaultSerializer implements Codec {

	public static final Codec INSTANCE;
	static {
		INSTANCE = new DefaultSerializer();
	}

}
