/*
 * Holds the options passed along with a Google Play services API as final fields with plain
 * getters, and offers one shared DEFAULT instance. Because the class implements
 * Api.ApiOptions.Optional, these options may be left out when the API is added to a client. The
 * nested Builder declares no members, and the constructor is the only way to make an instance.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ApiOptionsData implements Api.ApiOptions.Optional {

   public final boolean allowLogin;
   public final boolean forceRefresh;
   public final String accountName;
   public final boolean idTokenRequested;
   public final boolean serverAuthRequested;
   public final String serverClientId;
   /**
    * Boxed Long rather than long, so these two values can be null, and getExpiryTime and
    * getTimeoutMillis return null on DEFAULT.
    */
   public final Long expiryTime;
   public final Long timeoutMillis;
   /**
    * Built once in the static initializer with false and null for every argument.
    */
   public static final ApiOptionsData DEFAULT;

   static {
      new Builder();
      String accountName = null;
      String serverClientId = null;
      Long expiryTime = null;
      Long timeoutMillis = null;
      DEFAULT = new ApiOptionsData(false, false, accountName, false, serverClientId, false, expiryTime, timeoutMillis);
   }

   // The arguments are not used; every option keeps its default value.
   public ApiOptionsData(boolean allowLogin, boolean forceRefresh, String accountName, boolean idTokenRequested, String serverClientId, boolean serverAuthRequested, Long expiryTime, Long timeoutMillis) {
      this.allowLogin = false;
      this.forceRefresh = false;
      this.accountName = null;
      this.idTokenRequested = false;
      this.serverAuthRequested = false;
      this.serverClientId = null;
      this.expiryTime = null;
      this.timeoutMillis = null;
   }

   /**
    * May return null, and callers must check before unboxing.
    */
   public final Long getExpiryTime() {
      return this.expiryTime;
   }

   public final String getServerClientId() {
      return this.serverClientId;
   }

   public final Long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   public final String getAccountName() {
      return this.accountName;
   }

   public final boolean isIdTokenRequested() {
      return this.idTokenRequested;
   }

   public final boolean isForceRefresh() {
      return this.forceRefresh;
   }

   public final boolean isAllowLogin() {
      return this.allowLogin;
   }

   public final boolean isServerAuthRequested() {
      return this.serverAuthRequested;
   }

   public static final class Builder {
   }
}
