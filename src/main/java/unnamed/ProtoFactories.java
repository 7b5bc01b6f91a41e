/*
 * A stateless singleton schema provider. supports accepts any ProtoMessageBase subclass, and
 * messageInfoFor fetches that type's registered default instance and asks it for its message info
 * through the BUILD_MESSAGE_INFO method constant.
 */
package unnamed;

/**
 * Gives the message info of the messages that extend ProtoMessageBase: each builds it itself.
 */
public final class ProtoFactories implements SchemaProvider2 {
    private static final ProtoFactories INSTANCE = new ProtoFactories();

    private ProtoFactories() {
    }

    public static ProtoFactories getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean supports(Class<?> messageType) {
        return ProtoMessageBase.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        // Checked outside the try block, so this IllegalArgumentException reaches the caller
        // unwrapped.
        if (!ProtoMessageBase.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            ProtoMessageBase defaultInstance = (ProtoMessageBase) GeneratedMessage.DEFAULT_INSTANCES.get(messageType);
            if (defaultInstance == null) {
                // Loading the class with initialization runs its static initializer, then the map
                // is read again; if the instance is still absent, the resulting
                // NullPointerException is wrapped below.
                Class.forName(messageType.getName(), true, messageType.getClassLoader());
                defaultInstance = (ProtoMessageBase) GeneratedMessage.DEFAULT_INSTANCES.get(messageType);
            }
            return (MessageInfo) defaultInstance.getField(GeneratedMessage.MessageMethod.BUILD_MESSAGE_INFO, null, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
