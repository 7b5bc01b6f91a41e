package unnamed;

public class MessageSchemaFactory<MessageType extends MessageLite2> implements TypedMessage<MessageType> {

   /**
    * One registry shared by all instances, fetched at class initialization.
    */
   public static final MessageRegistry DEFAULT_SCHEMA = MessageRegistry.getDefault();
}
