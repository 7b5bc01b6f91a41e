package unnamed;

public class MessageSchemaFactory<MessageType extends MessageLite2> implements TypedMessage<MessageType> {

   /**
    * One registry shared by all instances, fetched at class initialization.
    */
   public static final MessageRegistry DEFAULT_SCHEMA = MessageRegistry.getDefault();

   /**
    * The field schema of a message, built from the layout its message info encodes. The messages
    * here hand in no field layout (empty info strings), so none can be built.
    */
   public static <T> MessageSchema<T> create(Class<T> messageClass, ValueProvider info, Transformer newInstanceSchema,
           FieldAccessor listFieldSchema, UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema2<?> extensionSchema,
           MapSchema mapFieldSchema) {
      throw new UnsupportedOperationException("No field layout is known for " + messageClass.getName());
   }
}
