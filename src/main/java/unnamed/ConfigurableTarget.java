/*
 * Empty marker interface whose type parameter is limited to ProtoMessage subtypes.
 */
package unnamed;

public interface ConfigurableTarget<T extends ProtoMessage> {

}
