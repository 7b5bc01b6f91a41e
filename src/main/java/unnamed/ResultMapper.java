/*
 * Turns a list of clusters into a ResultData that carries the title and the values fixed at
 * construction. A null or empty list maps to null instead of an empty result.
 */
package unnamed;

import java.util.List;

public final class ResultMapper implements ResultFunction {
    public final boolean flag;
    public final int avgIncrement;
    public final Integer startValue;
    public final int limit;
    public final int offset;
    public final Integer endValue;
    public final String title;
    public final int avgCount;

    public ResultMapper(ResultLoader loader, String title, Integer startValue, Integer endValue, int limit, int offset, int avgIncrement, int avgCount, boolean flag) {
        this.title = title;
        this.startValue = startValue;
        this.endValue = endValue;
        this.limit = limit;
        this.offset = offset;
        this.avgIncrement = avgIncrement;
        this.avgCount = avgCount;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        List clusters = (List) obj;
        if (clusters == null || clusters.isEmpty()) {
            return null;
        }
        // A limit of zero or less is passed as null. The offset handed on is offset plus
        // avgIncrement, so offset 20 with avgIncrement 10 gives 30.
        return new ResultData(title, clusters, startValue, endValue, limit > 0 ? Integer.valueOf(limit) : null, offset + avgIncrement, avgCount, flag);
    }
}
