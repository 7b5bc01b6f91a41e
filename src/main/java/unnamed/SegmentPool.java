/*
 * Shared static free list of segments guarded by the class lock. take pops the head or creates a
 * new segment when the list is empty; recycle pushes a detached segment back after resetting pos
 * and limit.
 */
package unnamed;

import javax.annotation.Nullable;

// Keeps up to 64 KiB of unused 8 KiB segments for reuse.
public final class SegmentPool {
   public static long byteCount;
   @Nullable
   public static Segment head;

   public static Segment take() {
      synchronized(SegmentPool.class) {
         if (head != null) {
            Segment result = head;
            head = result.next;
            result.next = null;
            byteCount -= 8192L;
            return result;
         }
      }

      return new Segment();
   }

   public static void recycle(Segment segment) {
      // Linked segments are rejected with an exception, and shared ones are ignored rather than
      // pooled.
      if (segment.next != null || segment.prev != null) {
         throw new IllegalArgumentException();
      } else if (!segment.shared) {
         synchronized(SegmentPool.class) {
            // Once 8 segments (65536 bytes) are pooled, a ninth is dropped.
            if (byteCount + 8192L > 65536L) {
               return;
            }

            byteCount += 8192L;
            segment.next = head;
            segment.limit = 0;
            segment.pos = 0;
            head = segment;
         }
      }
   }
}
