/*
 * Maps each key to a list of values, with each key's Entry linked into a circular doubly linked
 * list around the sentinel head. put places new entries right after head, while get moves the
 * touched entry to just before head. removeLast therefore scans from head.next, starting with
 * entries not fetched recently. keyToList and the ring must stay consistent: removeLast drops an
 * emptied entry from both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按key分组保存多个值的映射，各组之间用环形双向链表链接
 */
public class GroupedLinkedMap<K extends tC, V> {
    // head——根节点Entry实体结构，环形链表的哨兵
    public final Entry<K, V> head = new Entry<>();
    // 每个key对应一个Entry
    public final Map<K, Entry<K, V>> keyToList = new HashMap<>();

    /**
     *  从链表中移除自己
     */
    public static <K, V> void unlinkNode(Entry<K, V> entry) {
        // Joins the entry's neighbours without resetting the entry's own pointers. On a
        // never-linked entry (next and prev both itself) it changes nothing.
        Entry<K, V> removed = entry.next;
        removed.prev = entry.prev;
        entry.prev.next = removed;
    }

    /**
     *  把自己链接到前后节点之间
     */
    public static <K, V> void linkNodeToSelf(Entry<K, V> entry) {
        // entry.next and entry.prev must already be set before this call.
        entry.prev.next = entry;
        entry.next.prev = entry;
    }

    public void put(K key, V value) {
        // 获取Entry对象
        Entry<K, V> entry = keyToList.get(key);
        // 如果不存在，则新建一个Entry放到head之后
        if (entry == null) {
            entry = new Entry<>(key);
            addToHead(entry);
            keyToList.put(key, entry);
        } else {
            key.a();
        }

        // The same key can hold several values, appended in order.
        entry.addValue(value);
    }

    /**
     * 插入到根节点head之后
     *
     * @param entry
     */
    public final void addToHead(Entry<K, V> entry) {
        // Unlinking first means an entry already in the ring is moved rather than linked twice.
        unlinkNode(entry);
        entry.next = head.next;
        entry.prev = head;
        // entry.next.prev = entry; entry.prev.next = entry;
        linkNodeToSelf(entry);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        // Walks backwards from head.prev, so the entry fetched most recently comes first. For
        // example, the output is GroupedLinkedMap( {k1:2}, {k2:0} ), with the trailing ", "
        // trimmed.
        Entry<K, V> entry = head.prev;
        while (!entry.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
            entry = entry.prev;
        }
        if (hadAtLeastOneItem) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public V get(K key) {
        // 获取Entry对象
        Entry<K, V> entry = keyToList.get(key);
        // A missing key gets an empty entry that later puts reuse, and get then returns null.
        if (entry == null) {
            // 为空，则新建
            entry = new Entry<>(key);
            keyToList.put(key, entry);
        } else {
            key.a();
        }
        moveToHead(entry);
        // Within one key, values come back last in, first out.
        return entry.removeLastValue();
    }

    public V removeLast() {
        // Returns null only after every entry has been found empty and removed.
        Entry<K, V> last = head.next;
        while (!last.equals(head)) {
            // 获取最后一个对象
            V removed = last.removeLastValue();
            if (removed != null) {
                return removed;
            } else {
                // 如果为空了，移除之
                unlinkNode(last);
                keyToList.remove(last.key);
                last.key.a();
            }
            // unlinkNode leaves last.next pointing at the old successor, so the scan can go on
            // from there.
            last = last.next;
        }

        return null;
    }

    public final void moveToHead(Entry<K, V> entry) {
        unlinkNode(entry);
        // 将entry移动到根节点head之前
        entry.next = head;
        entry.prev = head.prev;
        linkNodeToSelf(entry);
    }

    /**
     * The sentinel has a null key, and a freshly created entry points to itself until it is
     * linked.
     */
    private static class Entry<K, V> {
        public final K key;
        // 指向自身表示尚未链接
        public Entry<K, V> next = this;
        public Entry<K, V> prev = this;
        // 相同key对应的列表
        public List<V> values;

        public Entry() {
            this(null);
        }

        public Entry(K key) {
            this.key = key;
        }

        public V removeLastValue() {
            final int valueSize = size();
            // Removing from the end of the ArrayList avoids shifting elements.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void addValue(V value) {
            // The list is created on the first add, and size() reports 0 until then.
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
