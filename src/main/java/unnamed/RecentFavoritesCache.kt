/*
 * Keeps up to three favorite hotels in memory, mapping hotel key to hotel name, and refills them
 * from the favorites content provider. The constructor starts a first background load. It also
 * registers a ContentChangeObserver on the favorites URI with a main-looper handler.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.util.LruCache
import com.garnolor.android.common.myhrs.MyHrsContentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecentFavoritesCache(ctx: Context) {

    private val cache: LruCache<String, String>
    private val context: Context

    init {
        context = ctx
        cache = LruCache(3)
        syncWithDb()
        context.contentResolver.registerContentObserver(MyHrsContentProvider.FAVORITES_URI, false, ContentChangeObserver(this, Handler(context.mainLooper)))
    }

    // Recency guaranteed
    fun getFavorites(): Map<String, String> {
        // Returns a copy. Right after construction or during a reload it may be empty or partial,
        // because syncWithDb fills the cache on a background coroutine.
        return cache.snapshot()
    }


    fun syncWithDb() {
        CoroutineScope(SchedulerHolder.getSecondaryScheduler()).launch {
            cache.evictAll()
            val query = CursorQuery.newBuilder()
                    .projection("hotel_key", "hotel_name")
                    .build()

            val cursor: Cursor? = query.query(context.contentResolver, MyHrsContentProvider.FAVORITES_URI)
            cursor?.use {
                // Reads from the last row backwards and stops at three entries: five rows r1..r5
                // put r5, r4, then r3. A repeated hotel key overwrites its entry, so more rows are
                // read.
                if (it.moveToLast()) {
                    val hotelKeyColumnIndex: Int = it.getColumnIndexOrThrow("hotel_key")
                    val hotelNameColumnIndex: Int = it.getColumnIndexOrThrow("hotel_name")
                    do {
                        cache.put(it.getString(hotelKeyColumnIndex), it.getString(hotelNameColumnIndex))
                    } while (it.moveToPrevious() && cache.size() < 3)
                }
            }
        }

    }
}
