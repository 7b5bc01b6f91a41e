/*
 * Defines a message with device model, OS version, country code and metadata fields, and routes
 * its operations through one dynamicMethod switch. Loading the class registers DEFAULT_INSTANCE
 * with DispatchType. dynamicMethod then returns a new instance, a builder, message info, that
 * default instance or a shared parser, depending on the mapped case.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhz$zza;

public final class ClientInfoMessage extends
  DispatchType<ClientInfoMessage, ClientInfoMessage.Builder> implements MessageOrBuilder {
 public static volatile TypedMessage<ClientInfoMessage> PARSER;
 public static final ClientInfoMessage DEFAULT_INSTANCE = new ClientInfoMessage();
 public int bitField0_;
 public zzhz$zza metadata_;
 public String deviceModel_ = "";
 public String osVersion_ = "";
 public String countryCode_ = "";

 static {
   DispatchType.registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
 }

 public static ClientInfoMessage getDefaultInstance() {
   return DEFAULT_INSTANCE;
 }

 @Override
 public final Object dynamicMethod(int method, Object first, Object second) {
   // The method code is shifted down by one before the lookup, so code 0 indexes -1 and throws
   // ArrayIndexOutOfBoundsException; mapped values with no case throw
   // UnsupportedOperationException.
   switch (MethodSwitchMap.mapping[method - 1]) {
     case 1:
       return new ClientInfoMessage();
     case 2:
       return new ClientInfoMessage.Builder(null);
     case 3: {
       Object[] objects = {"", "", "", "", ""};
       return DispatchType.newMessageInfo(DEFAULT_INSTANCE,
           "",
           objects);
     }
     case 4:
       return DEFAULT_INSTANCE;
     case 5: {
       // Lazily create the shared parser
       TypedMessage<ClientInfoMessage> parser = PARSER;
       // Double-checked locking on the volatile PARSER means concurrent callers build at most one
       // parser and all receive the same instance.
       if (parser == null) {
         synchronized (ClientInfoMessage.class) {
           parser = PARSER;
           if (parser == null) {
             parser = new DispatchType.DefaultParser<>(DEFAULT_INSTANCE);
             PARSER = parser;
           }
         }
       }
       return parser;
     }
     case 6:
       return (byte) 1;
     case 7:
       return null;
     default:
       throw new UnsupportedOperationException();
   }
 }

 public static final class Builder extends
     DispatchType.MessageBuilder<ClientInfoMessage, ClientInfoMessage.Builder> implements MessageOrBuilder {
   public Builder() {
     super(ClientInfoMessage.getDefaultInstance());
   }

   public Builder(MethodSwitchMap switchMap) {
     this();
   }
 }
}
