/*
 * Holds a message's default instance, an info string and an object array, and decodes an int of
 * flags from the start of the string. Bit 0 of the flags chooses the syntax kind, and bit 1 marks
 * message-set format. The info string must be non-empty, or charAt(0) throws.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final int flags;
    public final MessageLite defaultInstance;
    public final String info;

    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are encoded in the leading chars, 13 bits per char below the surrogate range.
        char first = info.charAt(0);
        // A single char below 55296 is the whole flags value. For example, 3 sets both bits.
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Example: the chars 0xE001 and then 2 give value 1 from the first char's low 13 bits, and
        // then flags = 1 | 2 << 13 = 16385.
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char ch = info.charAt(index);
            if (ch < 55296) {
                this.flags = value | ch << shift;
                return;
            }
            value |= (ch & 8191) << shift;
            shift += 13;
            index = next;
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? GeneratedMessage.SyntaxKind.i : GeneratedMessage.SyntaxKind.j;
    }

    @Override
    public final boolean isMessageSetFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }
}
