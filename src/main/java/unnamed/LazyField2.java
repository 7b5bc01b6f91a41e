/*
 * Wraps a message value that is resolved on demand from defaultMessage, and makes equals, hashCode
 * and toString answer for that resolved message. LazyIterator wraps a map's entry iterator and
 * swaps entries holding a LazyField2 for LazyEntry views. A LazyEntry's getValue returns the
 * resolved message, and its setValue stores a new message into the field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class LazyField2 extends LazyFieldBase {
	public MessageValue defaultMessage;
	
	public MessageValue getValue2() {
		return resolve(defaultMessage);
	}
	
	@Override
	public boolean equals(Object obj) {
		return getValue2().equals(obj);
	}
	
	@Override
	public int hashCode() {
		return getValue2().hashCode();
	}
	
	@Override
	public String toString() {
		return getValue2().toString();
	}
	
	static class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
		public Iterator<Map.Entry<K, Object>> iterator;
		
		public LazyIterator(Iterator<Map.Entry<K, Object>> in) {
			iterator = in;
		}
		
		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}
		
		@Override
		public void remove() {
			iterator.remove();
		}
		
		@Override
		public Map.Entry<K, Object> next() {
			Map.Entry<K, Object> next = iterator.next();
			// Only entries whose value is a LazyField2 are wrapped; all other entries pass through
			// unchanged.
			if (next.getValue() instanceof LazyField2) {
				return new LazyEntry<K>((Map.Entry) next);
			}
			return next;
		}
	}
	
	static class LazyEntry<K> implements Map.Entry<K, Object> {
		public Map.Entry<K, LazyField2> Recyclable;
		
		@Override
		public K getKey() {
			return Recyclable.getKey();
		}
		
		@Override
		public Object getValue() {
			LazyField2 field = Recyclable.getValue();
			// A null field gives a null value instead of resolving anything.
			if (field == null) {
				return null;
			}
			return field.getValue2();
		}
		
		@Override
		public Object setValue(Object obj) {
			// A null argument also fails this instanceof test, so it is rejected with
			// IllegalArgumentException too.
			if (!(obj instanceof MessageValue)) {
				throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
			}
			return Recyclable.getValue().setMessage((MessageValue) obj);
		}
		
		public LazyEntry(Map.Entry<K, LazyField2> entry) {
			Recyclable = entry;
		}
	}
}
