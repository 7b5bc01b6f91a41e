/*
 * A facade over CommonUtils' null-safe checks and the Kotlin standard library's list functions,
 * for Java callers. Several methods are second names for the same call: isEmptyList and
 * isEmptyCollection, getOrDefault and defaultIfNull, sorted and sortedWith. Nothing is computed
 * here beyond the null guards on firstOrNull and lastOrNull.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Null-safe checks and list helpers. The checks are CommonUtils'; the list helpers are those of
 * the Kotlin collections library.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmptyText(CharSequence text) {
        return CommonUtils.isEmptyText(text);
    }

    public static boolean isEmptyCollection(Collection<?> data) {
        return CommonUtils.isEmptyCollection(data);
    }

    public static boolean isEmptyList(List<?> data) {
        // A List is a Collection, so the collection check serves for both.
        return CommonUtils.isEmptyCollection(data);
    }

    public static boolean isEmptyArray(Object[] data) {
        return CommonUtils.isEmptyArray(data);
    }

    public static boolean bothEmptyOrEqual(String str1, String str2) {
        return CommonUtils.bothEmptyOrEqual(str1, str2);
    }

    public static <T> boolean equalsNullSafe(T obj1, T obj2) {
        return CommonUtils.equalsNullSafe(obj1, obj2);
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return CommonUtils.defaultIfNull(value, defaultValue);
    }

    public static <T> T getOrDefault(T value, T defaultValue) {
        return CommonUtils.defaultIfNull(value, defaultValue);
    }

    public static int parseIntOrDefault(String string, int defaultValue) {
        return CommonUtils.parseIntOrDefault(string, defaultValue);
    }

    /**
     * Throws NoSuchElementException for an empty list.
     */
    public static <T> T first(List<? extends T> list) {
        // Unlike firstOrNull and lastOrNull, this method has no null guard for the list.
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // Null for a null list, an empty list or a null first element; the caller can't tell these
        // three apart.
        return list == null ? null : CollectionsKt.firstOrNull(list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return list == null ? null : CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // Returns a new list and leaves items as they were; elements the comparator calls equal
        // keep their order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sorted(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
