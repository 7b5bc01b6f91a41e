/*
 * Builder-style message that can merge another message in and produce either a full or a partial
 * result.
 */
package unnamed;

public interface MutableMessage extends MessageOrBuilder, Cloneable {


  MutableMessage mergeFrom(MessageLite2 other);

  MessageLite2 build();

  MessageLite2 buildPartial();

}
