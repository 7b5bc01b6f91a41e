package unnamed;

import java.lang.reflect.Method;

/**
 * Builds a Schema for a generated message class. Lite or full helpers are chosen by whether the
 * class extends ProtoMessageBase, and an extension schema is given only to proto2 messages.
 */
public final class ProtobufSchemaRegistry implements SchemaFactory {
  public static final SchemaProvider2 DEFAULT_FACTORY = new DefaultMessageInfoFactory();

  public final SchemaProvider2 messageInfoFactory;

  public ProtobufSchemaRegistry() {
    // ProtoFactories' instance is passed first, then the reflectively found or fallback factory.
    this(new CompositeMessageInfoFactory(ProtoFactories.getInstance(), getDefaultMessageInfoFactory()));
  }

  public ProtobufSchemaRegistry(SchemaProvider2 messageInfoFactory) {
    Checks.checkNotNull(messageInfoFactory, "messageInfoFactory");
    this.messageInfoFactory = messageInfoFactory;
  }

  /**
   * Looks up DescriptorMessageInfoFactory by reflection, so this class still loads without it. Any
   * failure (missing class, missing method, invoke error) returns DEFAULT_FACTORY.
   */
  public static SchemaProvider2 getDefaultMessageInfoFactory() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      Method method = clazz.getDeclaredMethod("getInstance");
      return (SchemaProvider2) method.invoke(null);
    } catch (Exception ignored) {
      return DEFAULT_FACTORY;
    }
  }

  public static boolean isProto2(MessageInfo schema) {
    return schema.getSyntax() == ProtoMessageBase.Syntax.PROTO2;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final <T> Schema<T> createSchema(Class<T> messageType) {
    UnknownFieldSchemas.requireGeneratedMessage(messageType);
    MessageInfo messageInfo = this.messageInfoFactory.messageInfoFor(messageType);
    // MessageSet wire format gets its own schema built from the default instance only, and the
    // syntax check below is skipped.
    if (messageInfo.isMessageSetWireFormat()) {
      if (ProtoMessageBase.class.isAssignableFrom(messageType)) {
        return LiteMessageSchemas.newSchema(
            UnknownFieldSchemas.unknownFieldSetLiteSchema(), ExtensionSchemas.lite(), messageInfo.getDefaultInstance());
      } else {
        return LiteMessageSchemas.newSchema(
            UnknownFieldSchemas.proto2UnknownFieldSetSchema(), ExtensionSchemas.full(), messageInfo.getDefaultInstance());
      }
    }

    if (ProtoMessageBase.class.isAssignableFrom(messageType)) {
      if (isProto2(messageInfo)) {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getLiteSchema(),
            MapFieldSchemas.lite(),
            UnknownFieldSchemas.unknownFieldSetLiteSchema(),
            ExtensionSchemas.lite(),
            MessageInfoHelpers.lite());
      } else {
        // Non-proto2 messages are given a null extension schema.
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getLiteSchema(),
            MapFieldSchemas.lite(),
            UnknownFieldSchemas.unknownFieldSetLiteSchema(),
            /* extensionSchema= */ null,
            MessageInfoHelpers.lite());
      }
    } else {
      if (isProto2(messageInfo)) {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getFullSchema(),
            MapFieldSchemas.full(),
            UnknownFieldSchemas.proto2UnknownFieldSetSchema(),
            ExtensionSchemas.full(),
            MessageInfoHelpers.full());
      } else {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getFullSchema(),
            MapFieldSchemas.full(),
            UnknownFieldSchemas.proto3UnknownFieldSetSchema(),
            /* extensionSchema= */ null,
            MessageInfoHelpers.full());
      }
    }
  }
}
