/*
 * Builds the message Schema for a protobuf message class. A SchemaProvider2 supplies the
 * MessageInfo for the class. createSchema then picks its helper schemas by three checks:
 * message-set format, whether the class extends ProtoMessageBase (the lite helpers) or not (the
 * full helpers), and whether the syntax is proto2. The no-argument constructor combines
 * ProtoFactories with a descriptor-based factory found by reflection, or with DEFAULT_FACTORY when
 * reflection fails.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ProtobufSchemaRegistry {
  public static final SchemaProvider2 DEFAULT_FACTORY = new DefaultMessageInfoFactory();

  public final SchemaProvider2 messageInfoFactory;

  public ProtobufSchemaRegistry() {
    this(new CompositeMessageInfoFactory(ProtoFactories.getInstance(), getDefaultMessageInfoFactory()));
  }

  public ProtobufSchemaRegistry(SchemaProvider2 messageInfoFactory) {
    ProtoUtil.checkNotNullWithMessage(messageInfoFactory, "messageInfoFactory");
    this.messageInfoFactory = messageInfoFactory;
  }

  public static SchemaProvider2 getDefaultMessageInfoFactory() {
    try {
      // The class is looaded by name and the reflection is wrapped in a catch, so a missing class,
      // a missing method or a failed invocation all yield DEFAULT_FACTORY.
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

  @SuppressWarnings({"rawtypes", "unchecked"})
  public final <T> Schema<T> createSchema(Class<T> messageType) {
    UnknownFieldSchemas.requireGeneratedMessage(messageType);
    MessageInfo messageInfo = this.messageInfoFactory.messageInfoFor(messageType);
    // Message-set messages get a LiteMessageSchemas schema built around the default instance, with
    // the unknown-field and SchemaLoader helpers picked by lite or full.
    if (messageInfo.isMessageSetFormat()) {
      if (ProtoMessageBase.class.isAssignableFrom(messageType)) {
        return LiteMessageSchemas.newSchema(
            UnknownFieldSchemas.unknownFieldSetLiteSchema(), SchemaLoader.getDefaultSchema(), messageInfo.getDefaultInstance());
      } else {
        return LiteMessageSchemas.newSchema(
            UnknownFieldSchemas.proto2UnknownFieldSetSchema(), SchemaLoader.getFullSchema(), messageInfo.getDefaultInstance());
      }
    }

    // Example: a ProtoMessageBase subclass with proto3 syntax takes the second branch and gets a
    // null extension schema, because extensions exist only in proto2.
    if (ProtoMessageBase.class.isAssignableFrom(messageType)) {
      if (isProto2(messageInfo)) {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getLiteSchema(),
            MapFieldSchemas.lite(),
            UnknownFieldSchemas.unknownFieldSetLiteSchema(),
            SchemaLoader.getDefaultSchema(),
            SchemaLoader2.getLiteSchema());
      } else {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getLiteSchema(),
            MapFieldSchemas.lite(),
            UnknownFieldSchemas.unknownFieldSetLiteSchema(),
            /* extensionSchema= */ null,
            SchemaLoader2.getLiteSchema());
      }
    } else {
      // Full classes pick proto2 or proto3 unknown-field handling, while the lite path uses one
      // unknown-field schema for both syntaxes.
      if (isProto2(messageInfo)) {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getFullSchema(),
            MapFieldSchemas.full(),
            UnknownFieldSchemas.proto2UnknownFieldSetSchema(),
            SchemaLoader.getFullSchema(),
            SchemaLoader2.getFullSchema());
      } else {
        return MessageSchemas.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry.getFullSchema(),
            MapFieldSchemas.full(),
            UnknownFieldSchemas.proto3UnknownFieldSetSchema(),
            /* extensionSchema= */ null,
            SchemaLoader2.getFullSchema());
      }
    }
  }
}
