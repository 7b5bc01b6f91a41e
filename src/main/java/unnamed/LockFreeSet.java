/*
 * Wraps a chain of LockFreeQueueCore segments held in an atomic reference. Every operation works
 * on the current core and retries in a loop. When the core signals it can no longer serve the
 * call, the reference is swung to core.next() with compareAndSet. add appends at the tail, poll
 * takes from the head, clear closes the current core, and size reads the current core only. Null
 * elements are rejected.
 */
package unnamed;

public class LockFreeSet<E> {

    public final AtomicRef<LockFreeQueueCore<E>> nodes;

    public LockFreeSet(boolean shouldMigrate) {
        // The first core is built with 8 and the given shouldMigrate flag.
        this.nodes = Atomics.ref(new LockFreeQueueCore<E>(8, shouldMigrate));
    }

    public static final AtomicRef getNodes(LockFreeSet lockFreeSet) {
        return lockFreeSet.nodes;
    }

    public final boolean add(E e) {
        Preconditions2.checkNotNull(e, "element");

        while (true) {
            LockFreeQueueCore<E> core = this.nodes.getValue();
            // Result 0 means added, 1 moves the set to the next core and retries, 2 makes add
            // return false, and any other code retries on the same core.
            int result = core.addLast(e);
            if (result != 0) {
                if (result != 1) {
                    if (result == 2) {
                        return false;
                    }
                } else {
                    getNodes(this).compareAndSet(core, core.next());
                }
            } else {
                return true;
            }
        }
    }

    public final void clear() {
        while (true) {
            LockFreeQueueCore<E> core = this.nodes.getValue();
            // When close returns true, clear is done; otherwise it advances past this core and
            // tries again.
            if (core.close()) {
                return;
            }
            getNodes(this).compareAndSet(core, core.next());
        }
    }

    public final E poll() {
        AtomicRef nodesRef = getNodes(this);
        while (true) {
            LockFreeQueueCore node = (LockFreeQueueCore) nodesRef.getValue();
            AtomicLongRef idx = LockFreeQueueCore.getState(node);
            Object obj;
            while (true) {
                // state packs head in bits 0 to 29, tail in bits 30 to 59 and a frozen flag in bit
                // 60; both indexes are masked to the array size before use.
                long state = idx.getValue();
                obj = null;
                // queue is frozen, move on to the next core
                if ((0x1000000000000000L & state) != 0L) {
                    obj = LockFreeQueueCore.REMOVE_FROZEN;
                    break;
                }
                LockFreeQueueCore.Companion companion = LockFreeQueueCore.COMPANION;
                int head = (int) ((0x3fffffffL & state) >> 0);
                // head equals tail: the queue is empty
                if (((int) ((0xfffffffc0000000L & state) >> 30) & LockFreeQueueCore.getMask(node))
                        == (LockFreeQueueCore.getMask(node) & head)) {
                    break;
                }
                Object element = LockFreeQueueCore.getArray(node).get(LockFreeQueueCore.getMask(node) & head);
                // A null or Placeholder slot between head and tail leads a multi-consumer core to
                // re-read the state, while a single-consumer core breaks out and poll returns
                // null.
                if (element == null) {
                    if (!LockFreeQueueCore.isSingleConsumer(node)) {
                        continue;
                    }
                } else if (!(element instanceof LockFreeQueueCore.Placeholder)) {
                    // head wraps within 30 bits, so 0x3fffffff plus 1 becomes 0.
                    int newHead = head + 1 & 0x3fffffff;
                    // If a single consumer's CAS fails, removeSlowPath is applied to successive
                    // cores until it returns null, and the element is still returned.
                    if (!LockFreeQueueCore.getState(node).compareAndSet(state, LockFreeQueueCore.COMPANION.updateHead(state, newHead))) {
                        if (!LockFreeQueueCore.isSingleConsumer(node)) {
                            continue;
                        }
                        LockFreeQueueCore current = node;
                        do {
                            current = LockFreeQueueCore.removeSlowPath(current, head, newHead);
                        } while (current != null);
                    } else {
                        LockFreeQueueCore.getArray(node).set(LockFreeQueueCore.getMask(node) & head, null);
                    }
                    obj = element;
                }
                break;
            }
            if (obj != LockFreeQueueCore.REMOVE_FROZEN) {
                return (E) obj;
            }
            // The core is frozen, so the reference moves on and the loop retries on the next core.
            getNodes(this).compareAndSet(node, node.next());
        }
    }

    public final int size() {
        // Counts only the elements of the current core.
        return this.nodes.getValue().getSize();
    }
}
