/*
 * Builds the schema for a message class. It looks up the class's message info through a factory,
 * then picks which schema parts to combine from three facts: whether the info is active, whether
 * the class extends GeneratedMessageLite, and whether it is proto3. The default constructor loads
 * a descriptor-based info factory by reflection when one can be found and otherwise uses a
 * fallback factory.
 */
package unnamed;

public final class SchemaFactory2 implements ProviderFactory {
    /**
     * Used whenever the descriptor-based factory cannot be loaded by reflection.
     */
    public static final TypeAdapterFactory FALLBACK_FACTORY = new FallbackTypeAdapterFactory();
    public final TypeAdapterFactory messageInfoFactory;

    public SchemaFactory2() {
        // Combines the built-in message-info factory with the one loaded by reflection.
        this(new CompositeFactory(MessageInfoFactory.getInstance(), loadMessageInfoFactory()));
    }

    @Override
    public final <T> MessageSchema<T> provide(Class<T> cls) {
        // Rejects a class that is not a message before any lookup.
        SchemaUtil.requireMessageClass(cls);
        ValueProvider info = this.messageInfoFactory.adapterFor(cls);
        // Active info leads to ExtendableMessageSchema, built from an unknown-field schema, a
        // loader schema and the info's config. All other info goes to MessageSchemaFactory.
        if (info.isActive()) {
            if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                return ExtendableMessageSchema.create(SchemaUtil.getFullUnknownFieldSchema(), ProtobufSchemaLoader.getLiteSchema(), info.getConfig());
            }
            return ExtendableMessageSchema.create(SchemaUtil.getLiteUnknownFieldSchema(), ProtobufSchemaLoader.getFullSchema(), info.getConfig());
        } else if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            // Only proto3 messages get a ProtobufSchemaLoader schema as the sixth argument; the
            // others pass null there.
            if (isProto3(info)) {
                return MessageSchemaFactory.create(cls, info, SchemaRegistry.getFullSchema(), FieldAccessor.getMemoryAccessor(), SchemaUtil.getFullUnknownFieldSchema(), ProtobufSchemaLoader.getLiteSchema(), SchemaLoader2.getLiteSchema());
            }
            // GeneratedMessageLite classes use the memory accessor; all other classes use the
            // unsafe accessor below.
            return MessageSchemaFactory.create(cls, info, SchemaRegistry.getFullSchema(), FieldAccessor.getMemoryAccessor(), SchemaUtil.getFullUnknownFieldSchema(), null, SchemaLoader2.getLiteSchema());
        } else if (isProto3(info)) {
            return MessageSchemaFactory.create(cls, info, SchemaRegistry.getLiteSchema(), FieldAccessor.getUnsafeAccessor(), SchemaUtil.getLiteUnknownFieldSchema(), ProtobufSchemaLoader.getFullSchema(), SchemaLoader2.getFullSchema());
        } else {
            return MessageSchemaFactory.create(cls, info, SchemaRegistry.getLiteSchema(), FieldAccessor.getUnsafeAccessor(), SchemaUtil.getUnknownFieldSchema(), null, SchemaLoader2.getFullSchema());
        }
    }

    public static boolean isProto3(ValueProvider info) {
        return info.getPriority() == GeneratedMessageLite.DispatchType.PROTO3;
    }

    public SchemaFactory2(TypeAdapterFactory messageInfoFactory) {
        // A null factory is rejected with a message naming the parameter.
        ByteUtil.checkNotNullWithMessage(messageInfoFactory, "messageInfoFactory");
        this.messageInfoFactory = messageInfoFactory;
    }

    public static TypeAdapterFactory loadMessageInfoFactory() {
        try {
            // Finds the class by name and calls its static no-argument getInstance. Any exception,
            // such as ClassNotFoundException when the class is absent, returns the fallback
            // instead.
            return (TypeAdapterFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            return FALLBACK_FACTORY;
        }
    }
}
