/*
 * Immutable page of loaded results; the raw List type leaves item types unchecked, and the boxed
 * range and limit fields may be null.
 */
package unnamed;

import java.util.List;

/**
 * A page of results: its title, its items, the value range they cover, the page size (or null),
 * the offset of the next page, the averaged count and a flag the caller passes through.
 */
public class ResultData {

    public final String title;
    public final List items;
    public final Integer startValue;
    public final Integer endValue;
    public final Integer limit;
    /**
     * nextOffset, avgCount and flag are primitives and so are always set, unlike limit, which is
     * null when there is no page size.
     */
    public final int nextOffset;
    public final int avgCount;
    public final boolean flag;

    public ResultData(String title, List items, Integer startValue, Integer endValue, Integer limit, int nextOffset,
            int avgCount, boolean flag) {
        this.title = title;
        this.items = items;
        this.startValue = startValue;
        this.endValue = endValue;
        this.limit = limit;
        this.nextOffset = nextOffset;
        this.avgCount = avgCount;
        this.flag = flag;
    }
}
