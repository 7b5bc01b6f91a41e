/*
 * Producers claim a slot with a compare-and-set on the packed state that advances the tail, then
 * write the element; removal advances the head the same way and then clears the slot. When a core
 * fills, next() freezes it and copies the pending range into a core of twice the size. Index
 * values are kept, so a producer that claimed a slot before the freeze can find its placeholder
 * there. Results other than success send callers on to next().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One fixed-size ring of a lock-free queue. Head, tail and the frozen and closed flags live in one
 * long so they change together: head in bits 0-29, tail in bits 30-59, frozen in bit 60, closed in
 * bit 61. A full core freezes and copies its elements into a next core of twice the size; a
 * frozen core takes no more elements.
 */
public class LockFreeQueueCore<E> {
    /**
     * Indexes are 30 bits wide, so head and tail wrap at 2^30, and differences between them are
     * masked with MAX_CAPACITY_MASK.
     */
    public static final long HEAD_MASK = 0x3fffffffL;
    public static final long TAIL_MASK = 0xfffffffc0000000L;
    public static final int TAIL_SHIFT = 30;
    public static final long FROZEN_MASK = 0x1000000000000000L;
    public static final long CLOSED_MASK = 0x2000000000000000L;
    public static final int MAX_CAPACITY_MASK = 0x3fffffff;
    /**
     * Below this capacity, a producer that finds an uncleared slot gives up on the core instead of
     * spinning.
     */
    public static final int MIN_ADD_SPIN_CAPACITY = 1024;

    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;

    /** Returned by a remove that found the core frozen. */
    public static final Object REMOVE_FROZEN = new Object() {
        @Override
        public String toString() {
            return "REMOVE_FROZEN";
        }
    };

    public static final Companion COMPANION = new Companion();

    public final int capacity;
    public final boolean singleConsumer;
    /**
     * capacity must be a power of two for this mask to map an index to a slot; for example, 8
     * gives mask 7, and index 13 goes to slot 5.
     */
    public final int mask;
    public final AtomicReferenceArray<Object> array;
    /**
     * Starts at 0: head and tail both 0, neither frozen nor closed.
     */
    public final AtomicLongRef state = new AtomicLongRef(0L);
    /**
     * Set once, by whichever freezing thread wins the compare-and-set; all later callers get that
     * core.
     */
    public final AtomicReference<LockFreeQueueCore<E>> nextCore = new AtomicReference<LockFreeQueueCore<E>>();

    public LockFreeQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray<Object>(capacity);
    }

    public static AtomicReferenceArray<Object> getArray(LockFreeQueueCore<?> core) {
        return core.array;
    }

    public static int getMask(LockFreeQueueCore<?> core) {
        return core.mask;
    }

    public static AtomicLongRef getState(LockFreeQueueCore<?> core) {
        return core.state;
    }

    public static boolean isSingleConsumer(LockFreeQueueCore<?> core) {
        return core.singleConsumer;
    }

    public static int head(long state) {
        return (int) (state & HEAD_MASK);
    }

    public static int tail(long state) {
        // Masking before the shift drops the flag bits, so they never leak into the tail.
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    public final int getSize() {
        long current = state.getValue();
        // The 30-bit mask keeps the size right across wrap-around: head 2^30 - 3 and tail 2 give
        // 5.
        return (tail(current) - head(current)) & MAX_CAPACITY_MASK;
    }

    /**
     * Returns 0 when added, 1 when this core is frozen or full (the caller moves to next()), 2 when
     * the queue is closed.
     */
    public final int addLast(E element) {
        while (true) {
            long current = state.getValue();
            // Closed wins over frozen when both bits are set.
            if ((current & (FROZEN_MASK | CLOSED_MASK)) != 0L) {
                return (current & CLOSED_MASK) != 0L ? ADD_CLOSED : ADD_FROZEN;
            }
            int head = head(current);
            int tail = tail(current);
            // One slot stays free so that a full ring never looks empty.
            if (((tail + 2) & mask) == (head & mask)) {
                // Example: with capacity 8, head 0 and tail 6, (6 + 2) & 7 is 0, so the add is
                // refused with six elements queued.
                return ADD_FROZEN;
            }
            // Only with several consumers can the tail slot still hold a removed element, because
            // a consumer advances the head before it clears the slot.
            if (!singleConsumer && array.get(tail & mask) != null) {
                // A slow consumer has not cleared the slot yet: spin on a small core, move on when
                // the core is large or more than half full.
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (capacity >> 1)) {
                    return ADD_FROZEN;
                }
                // Spinning rereads the state and the slot until the consumer has cleared it.
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            // The compare-and-set only reserves the slot; the element is written afterwards, so a
            // reader can briefly find the slot empty.
            if (state.compareAndSet(current, COMPANION.updateTail(current, newTail))) {
                array.set(tail & mask, element);
                // The core may have been frozen between the tail update and the write: then the
                // next cores hold a placeholder for this index that gets the element.
                LockFreeQueueCore<E> core = this;
                while ((core.state.getValue() & FROZEN_MASK) != 0L) {
                    // fillPlaceholder returns null when the next core has no placeholder for this
                    // index, which ends the walk; otherwise the loop checks whether that core has
                    // frozen too.
                    core = core.next().fillPlaceholder(tail, element);
                    if (core == null) {
                        break;
                    }
                }
                return ADD_SUCCESS;
            }
        }
    }

    private LockFreeQueueCore<E> fillPlaceholder(int index, E element) {
        Object old = array.get(index & mask);
        // The index check makes sure the placeholder belongs to this producer's claim, since after
        // wrap-around another index can share the slot.
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            array.set(index & mask, element);
            return this;
        }
        return null;
    }

    /**
     * Closes the queue for adding. False when the core is frozen: the caller closes the next one.
     */
    public final boolean close() {
        while (true) {
            long current = state.getValue();
            // Closing an already closed core succeeds again.
            if ((current & CLOSED_MASK) != 0L) {
                return true;
            }
            if ((current & FROZEN_MASK) != 0L) {
                // A frozen core is not closed, because its elements now live in the next core.
                return false;
            }
            if (state.compareAndSet(current, current | CLOSED_MASK)) {
                return true;
            }
        }
    }

    /**
     * Freezes this core and returns the core that carries on with its elements.
     */
    public final LockFreeQueueCore<E> next() {
        // Freezing first stops producers here, so the state used for the copy no longer changes.
        long frozen = markFrozen();
        while (true) {
            LockFreeQueueCore<E> next = nextCore.get();
            if (next != null) {
                return next;
            }
            // Several threads may each build a copy, but only one compare-and-set wins; the other
            // copies are dropped, and the loop returns the winner.
            nextCore.compareAndSet(null, allocateNextCopy(frozen));
        }
    }

    private long markFrozen() {
        while (true) {
            long current = state.getValue();
            // Already frozen: the stored state is returned unchanged.
            if ((current & FROZEN_MASK) != 0L) {
                return current;
            }
            long frozen = current | FROZEN_MASK;
            if (state.compareAndSet(current, frozen)) {
                return frozen;
            }
        }
    }

    private LockFreeQueueCore<E> allocateNextCopy(long frozenState) {
        // Doubling keeps the capacity a power of two.
        LockFreeQueueCore<E> next = new LockFreeQueueCore<E>(capacity * 2, singleConsumer);
        int head = head(frozenState);
        int tail = tail(frozenState);
        // Indexes keep their values, so a slot not yet written gets a placeholder that its
        // producer fills later.
        for (int index = head; (index & mask) != (tail & mask); index++) {
            Object element = array.get(index & mask);
            // A null slot was claimed by the tail but not written yet, so it gets a placeholder
            // carrying its index.
            next.array.set(index & next.mask, element != null ? element : new Placeholder(index));
        }
        // The new core starts with the same head, tail and closed bit, but unfrozen.
        next.state.set(frozenState & ~FROZEN_MASK);
        return next;
    }

    /**
     * The single consumer's remove after its head update lost a race: retries the head update, or,
     * when the core was frozen meanwhile, returns the next core to remove the same index from.
     */
    public static LockFreeQueueCore removeSlowPath(LockFreeQueueCore core, int oldHead, int newHead) {
        while (true) {
            long current = core.state.getValue();
            if ((current & FROZEN_MASK) != 0L) {
                return core.next();
            }
            if (core.state.compareAndSet(current, COMPANION.updateHead(current, newHead))) {
                // The slot is cleared only after the head moves, which is why a producer with
                // several consumers can find a non-null tail slot.
                core.array.set(oldHead & core.mask, null);
                return null;
            }
        }
    }

    /**
     * Builds new state words from old ones.
     */
    public static final class Companion {
        public long updateHead(long state, int newHead) {
            // newHead must already fit in 30 bits, or the higher bits would spill into the tail
            // and the flags.
            return (state & ~HEAD_MASK) | newHead;
        }

        public long updateTail(long state, int newTail) {
            // The tail is widened to long before the shift, since a 30-bit value moved up 30 bits
            // overflows an int.
            return (state & ~TAIL_MASK) | ((long) newTail << TAIL_SHIFT);
        }
    }

    /**
     * Stands in a copied core for an element whose producer has not written it yet.
     */
    public static final class Placeholder {
        public final int index;

        public Placeholder(int index) {
            this.index = index;
        }
    }
}
