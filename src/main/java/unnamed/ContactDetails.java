/*
 * Message with three optional text fields, each tracked by a presence bit in bitField0. The
 * generic runtime reaches it through dispatch, which by operation code creates instances and
 * builders, supplies schema info, returns the shared default or returns a lazily built parser.
 * Builder setters call copyOnWrite before each change, then apply it through the static setters on
 * the builder's instance.
 */
package unnamed;

public final class ContactDetails extends DispatchType<ContactDetails, ContactDetails.Builder> implements ReadableMessage {
    /**
     * Shared default with all three texts empty and no presence bits; registered in the static
     * block so the runtime can look it up by class.
     */
    public static final ContactDetails DEFAULT_INSTANCE;
    /**
     * Lazily created parser; volatile for the double-checked locking in dispatch.
     */
    public static volatile TypedMessage<ContactDetails> cachedParser;

    /**
     * Presence bits: 1 for the first text, 2 for the second, 4 for the third.
     */
    public int bitField0;
    public String firstText_ = "";
    public String secondText_ = "";
    public String thirdText_ = "";

    static {
        DEFAULT_INSTANCE = new ContactDetails();
        registerDefaultInstance(ContactDetails.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ContactDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirstTextOn(ContactDetails contactDetails, String value) {
        contactDetails.setFirstText(value);
    }

    public static void setSecondTextOn(ContactDetails contactDetails, String value) {
        contactDetails.setSecondText(value);
    }

    public static void setThirdTextOn(ContactDetails contactDetails, String value) {
        contactDetails.setThirdText(value);
    }

    /**
     * Rejects null with NullPointerException, leaving both the field and the bit unchanged;
     * otherwise it marks presence even when the text is empty. Example: setFirstText followed by
     * setThirdText leaves bitField0 at 1 | 4 = 5.
     */
    public final void setFirstText(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            bitField0 |= 1;
            firstText_ = value;
        }
    }

    public final void setSecondText(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            bitField0 |= 2;
            secondText_ = value;
        }
    }

    public final void setThirdText(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            bitField0 |= 4;
            thirdText_ = value;
        }
    }

    /**
     * True once setFirstText has succeeded on this instance, whatever the text.
     */
    public final boolean hasFirstText() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasSecondText() {
        return (bitField0 & 2) != 0;
    }

    @Override
    public final Object dispatch(int operation, Object arg0, Object arg1) {
        // operation is 1-based and CASES maps it to a case number, so 0 throws
        // ArrayIndexOutOfBoundsException and an unmapped case throws
        // UnsupportedOperationException.
        switch (ContactDetailsSwitchMap.CASES[operation - 1]) {
            case 1:
                return new ContactDetails();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: read the volatile field once, then re-check under the
                // class lock so that concurrent callers share one LiteParser.
                TypedMessage parser = cachedParser;
                if (parser == null) {
                    synchronized (ContactDetails.class) {
                        parser = cachedParser;
                        if (parser == null) {
                            parser = new LiteParser<>(DEFAULT_INSTANCE);
                            cachedParser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts from the default instance; each setter returns this for chaining, and null text
     * throws as it does in the message setters.
     */
    public static final class Builder extends GeneratedBuilder<ContactDetails, Builder> implements ReadableMessage {
        public Builder() {
            super(ContactDetails.getDefaultInstance());
        }

        public final Builder setFirstText(String value) {
            copyOnWrite();
            ContactDetails.setFirstTextOn((ContactDetails) instance, value);
            return this;
        }

        public final Builder setSecondText(String value) {
            copyOnWrite();
            ContactDetails.setSecondTextOn((ContactDetails) instance, value);
            return this;
        }

        public final Builder setThirdText(String value) {
            copyOnWrite();
            ContactDetails.setThirdTextOn((ContactDetails) instance, value);
            return this;
        }
    }


}
