/*
 * Acts as a shared factory that accepts any DispatchType subclass and obtains its message info by
 * calling dynamicMethod on that class's registered default instance.
 */
package unnamed;

/**
 * Supplies message info for classes that extend {@link DispatchType}.
 */
public final class MessageInfoFactory implements TypeAdapterFactory{
	public static final MessageInfoFactory INSTANCE;

	public static MessageInfoFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public final boolean supports(Class<?> messageClass) {
		return DispatchType.class.isAssignableFrom(messageClass);
	}

	@Override
	public final ValueProvider adapterFor(Class<?> messageClass) {
		String name;
		if (!DispatchType.class.isAssignableFrom(messageClass)) {
			name = String.valueOf(messageClass.getName());
			throw new IllegalArgumentException(name.length() != 0 ? ("Unsupported message type: ".concat(name)) : new String("Unsupported message type: "));
		}
		
		try {
		    // Both extra arguments are null. Any exception from the lookup, including a failed
		    // cast to ValueProvider, is rethrown as a RuntimeException that names the class and
		    // keeps the cause.
		    return (ValueProvider) DispatchType.defaultInstanceOf(messageClass.asSubclass(DispatchType.class)).dynamicMethod(DispatchType.Methods.GET_MESSAGE_INFO, (Object) null, (Object) null);
		} catch (Exception e) {
			name = String.valueOf(messageClass.getName());
			throw new RuntimeException(name.length() != 0 ? ("Unable to get message info for ".concat(name)) : new String("Unable to get message info for "), e);
		}
	}

	static {
		INSTANCE = new MessageInfoFactory();
	}
}
