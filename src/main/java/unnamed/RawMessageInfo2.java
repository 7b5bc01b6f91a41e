/*
 * Holds a default message instance, an info string and an objects array, and decodes an int of
 * flags from the start of the string. Bit 0 of the flags selects HIGH or NORMAL priority, and bit
 * 1 reports whether the instance is active.
 */
package unnamed;

/**
 * A {@link ValueProvider} built from an encoded info string and an array of objects.
 */
public final class RawMessageInfo2 implements ValueProvider {

    public final MessageLite2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(MessageLite2 config, String info, Object[] objects) {
        this.defaultInstance = config;
        this.info = info;
        this.objects = objects;

        // Decode the flags from the leading chars: a char at or above 0xD800 carries
        // 13 bits and continues into the next char.
        char firstChar = info.charAt(0);
        if (firstChar < 0xD800) {
            this.flags = firstChar;
        } else {
            int result = firstChar & 0x1FFF;
            int pos = 13;
            int i = 1;
            char c;
            while ((c = info.charAt(i++)) >= 0xD800) {
                result |= (c & 0x1FFF) << pos;
                pos += 13;
            }
            // The last char, below 0xD800, supplies the top bits. For example, chars 0xE005 then
            // 0x0002 give 5 | (2 << 13) = 16389. An empty info string throws on charAt(0).
            this.flags = result | (c << pos);
        }
    }

    @Override
    public final int getPriority() {
        // For example, flags 3 give HIGH priority and report active, while flags 2 give NORMAL
        // priority and still report active.
        int regulationFlag = flags & 0x1;
        return regulationFlag == 1 ? DispatchType.Priority.HIGH : DispatchType.Priority.NORMAL;
    }

    @Override
    public final boolean isActive() {
        return (flags & 0x2) == 0x2;
    }

    @Override
    public final MessageLite2 getConfig() {
        return defaultInstance;
    }


    public final String getInfo() {
        return info;
    }

    public final Object[] getObjects() {
        return objects;
    }
}
