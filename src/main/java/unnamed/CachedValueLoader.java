/*
 * Builds context information for one Context when called. It reuses the cached entry as a base
 * when that entry is fresh and caching is enabled, and builds from scratch otherwise. Either way
 * the result is stored back into the shared cache map under the same Context, replacing any
 * earlier entry.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CachedValueLoader implements Callable {
   public final ContextInfoCache cache;
   public final Context context;

   public CachedValueLoader(ContextInfoCache cache, Context context) {
      this.cache = cache;
      this.context = context;
   }

   @Override
   public final Object call() throws Exception {
      CachedContextInfo cached = (CachedContextInfo)ContextInfoCache.getEntries(this.cache).get(this.context);
      ContextInfo info;
      boolean reuseCached = false;
      if (cached != null) {
         boolean expired;
         // Expired when timestamp plus the configured time to live is earlier than now; for
         // example a timestamp of 1000 with a time to live of 500 is expired at 1501 but still
         // fresh at 1500.
         if (cached.timestamp + ((Long)AdConfig.getFlags().get(AdFlags.CONTEXT_INFO_CACHE_TTL_MS)).longValue() < AdServices.getClock().currentTimeMillis()) {
            expired = true;
         } else {
            expired = false;
         }

         if (!expired && ((Boolean)AdConfig.getFlags().get(AdFlags.CONTEXT_INFO_CACHE_ENABLED)).booleanValue()) {
            reuseCached = true;
         }
      }

      // Reuse still goes through ContextInfoBuilder with the cached info as its base, rather than
      // returning the cached object itself.
      if (reuseCached) {
         info = new ContextInfoBuilder(this.context, cached.info).build();
      } else {
         info = new ContextInfoBuilder(this.context).build();
      }

      ContextInfoCache.getEntries(this.cache).put(this.context, new CachedContextInfo(this.cache, info));
      return info;
   }
}
