/*
 * Protocol-buffer-lite style message holding four optional sub-messages (push settings, device
 * info, app info, user info), each with a presence bit in bitField0. Setters store the value and
 * set its bit, has methods test the bit, and getters fall back to the type's default instance when
 * the field is null. Builder starts from the shared default instance, calls copyOnWrite before
 * each change and forwards to the message's setters through the static apply helpers.
 * dynamicMethod is the single dispatch point for creating instances and builders and for returning
 * message info, the default instance and a lazily built parser.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzci;

public final class SettingsMessage2 extends  DispatchType<SettingsMessage2, SettingsMessage2.Builder> implements  MessageOrBuilder{
    /**
     * Presence bits: 1 push settings, 2 device info, 4 app info, 8 user info. For example, after
     * setting device and user info the value is 2 | 8 = 10, and hasAppInfo computes 10 & 4 = 0, so
     * it returns false. Nothing here ever clears a bit.
     */
    public int bitField0;

    public SettingsProto pushSettings;

    public TraceMetric deviceInfo;

    public zzci appInfo;

    public UserInfoProto userInfo;

  public  SettingsMessage2() {
    }

    /**
     * The builder is created from the shared default instance through createBuilder.
     */
    public static SettingsMessage2.Builder newBuilder() {
        return (SettingsMessage2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

  /**
   * Created and registered once during class initialization, before any builder or parser can use
   * it.
   */
  public static final SettingsMessage2 DEFAULT_INSTANCE;
    static {
    SettingsMessage2 defaultInstance = new  SettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
     registerDefaultInstance( SettingsMessage2.class, defaultInstance);
    }
    public static  SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser published by one thread under the lock is fully visible to others on
     * the unlocked read.
     */
    public static volatile TypedMessage<SettingsMessage2> PARSER;

  /**
   * Builds the sub-message from the given builder; unlike the other setters there is no explicit
   * null check, so a null builder fails in build() with NullPointerException.
   */
  public final void setPushSettings(SettingsProto.Builder value) {
    final SettingsProto.Builder builder = value;
    pushSettings = (SettingsProto) builder.build();
    bitField0 |= 1;
    }

  public final boolean hasPushSettings() {
     return (bitField0 & 1) != 0;
     }

  public final SettingsProto getPushSettings() {
    // The getters never return a null field; they return the type's default instance instead, even
    // when the matching has method is false.
    return pushSettings == null ? SettingsProto.getDefaultInstance() : pushSettings;
    }

  public final boolean hasDeviceInfo() {
    return (bitField0 & 2) != 0;
    }

  public final TraceMetric getDeviceInfo() {
    return deviceInfo == null ? TraceMetric.getDefaultInstance() : deviceInfo;
   }

  public final boolean hasAppInfo() {
    return (bitField0 & 4) != 0;
     }

  public final zzci getAppInfo() {
    return appInfo == null ? zzci.H() : appInfo;
     }

  public final boolean hasUserInfo() {
    return (bitField0 & 8) != 0;
    }

  public final UserInfoProto getUserInfo() {
    return userInfo == null ? UserInfoProto.getDefaultInstance() : userInfo;
    }

  public final void setDeviceInfo(TraceMetric value) {
    // Null is rejected before any change, so a failed call leaves both the field and its bit as
    // they were.
    if (value == null) {
        throw new NullPointerException();
    }
    deviceInfo = value;
       bitField0 |= 2;
  }

  public final void setAppInfo(zzci value) {
    if (value == null) {
        throw new NullPointerException();
    }
    appInfo = value;
     bitField0 |= 4;
   }

   public final void setUserInfo(UserInfoProto value) {
    if (value == null) {
        throw new NullPointerException();
    }
    userInfo = value;
    bitField0 |= 8;
     }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted by one to index ORDINAL_MAP, so code 1 reads slot 0; the
        // mapped value picks the action, and unknown values throw UnsupportedOperationException.
        switch (EnumOrdinalMap.ORDINAL_MAP[method - 1]) {
            case 1:
                return new SettingsMessage2();
                case 2:
                    return new Builder(null);
                case 3:
                 Object[] objects = {"", "", "", "", ""};
                 return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage<SettingsMessage2> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the second read under the lock keeps two threads
                    // from each creating a parser.
                    synchronized ( SettingsMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                          parser = new  DispatchType.LiteParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

  public static final class Builder extends  DispatchType.GeneratedBuilder<SettingsMessage2, SettingsMessage2.Builder> implements MessageOrBuilder
   {
      public Builder() {
          super( SettingsMessage2.getDefaultInstance());
      }

       /**
        * Ignores the map and delegates to the default constructor; dynamicMethod passes null here.
        */
       public Builder(EnumOrdinalMap ordinalMap) {
          this();
      }

    public final  SettingsMessage2.Builder setPushSettings(SettingsProto.Builder value) {
        // copyOnWrite runs before each mutation of instance; the change then goes through the
        // static apply helper to the message's own setter, and the builder returns itself for
        // chaining.
        copyOnWrite();
       SettingsMessage2.applyPushSettings(( SettingsMessage2) instance, value);
          return this;
      }

    public final  SettingsMessage2.Builder setDeviceInfo(TraceMetric value) {
        copyOnWrite();
        SettingsMessage2.applyDeviceInfo(( SettingsMessage2) instance, value);
        return this;
      }

   public final  SettingsMessage2.Builder setAppInfo(zzci value) {
        copyOnWrite();
        SettingsMessage2.applyAppInfo(( SettingsMessage2) instance, value);
        return this;
      }

  public final  SettingsMessage2.Builder setUserInfo(UserInfoProto value) {
          copyOnWrite();
         SettingsMessage2.applyUserInfo(( SettingsMessage2) instance, value);
          return this;
     }

  }

  public static void applyUserInfo(SettingsMessage2 self, UserInfoProto value) {
   self.setUserInfo(value);
     }

    public static void applyDeviceInfo(SettingsMessage2 self, TraceMetric value) {
        self.setDeviceInfo(value);
    }

    public static void applyAppInfo(SettingsMessage2 self, zzci value) {
       self.setAppInfo(value);
     }

    public static void applyPushSettings(SettingsMessage2 self, SettingsProto.Builder value) {
        self.setPushSettings(value);
     }
}
