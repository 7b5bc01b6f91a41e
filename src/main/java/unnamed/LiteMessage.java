/*
 * Lite generated message whose runtime operations are answered by dispatch: it builds new
 * instances and builders, message info, the shared default instance and a lazily created parser. A
 * static block creates and registers the default instance, which both Builder and the parser start
 * from.
 */
package unnamed;

public final class LiteMessage extends
    GeneratedMessage<LiteMessage, LiteMessage.Builder> implements
    MessageOrBuilder {
  public int bitField0_;
  public String name_ = "";
  public long sequenceNumber_;

  @Override
  public final Object dispatch(int method,
      Object arg0, Object arg1) {
    // The switch map translates the requested method into its case.
    switch (MethodSwitchMap.cases[method - 1]) {
      case 1: {
        return new LiteMessage();
      }
      case 2: {
        return new Builder();
      }
      case 3: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking: PARSER is volatile and is read again under the class lock, so
        // concurrent first calls still create only one parser.
        Parser<LiteMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LiteMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = 
                  new DefaultParser<LiteMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    case 6: {
      return (byte) 1;
    }
    case 7: {
      return null;
    }
  }
  // Any value the switch map does not route to cases 1 to 7 ends here.
  throw new UnsupportedOperationException();
  }

  public static final LiteMessage DEFAULT_INSTANCE;
  static {
    // The instance must be assigned before registration, so that dispatch case 4 and Builder see a
    // non-null default.
    DEFAULT_INSTANCE = new LiteMessage();
    GeneratedMessage.registerDefaultInstance(
        LiteMessage.class, DEFAULT_INSTANCE);
  }

  public static LiteMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<LiteMessage> PARSER;

  public static final class Operation extends GeneratedMessage.MessageMethod {
    private Operation() {
    }
  }

  public static final class Builder extends
      GeneratedBuilder<
        LiteMessage, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(LiteMessage.getDefaultInstance());
    }
  }
}
