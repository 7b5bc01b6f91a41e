package unnamed;

import java.util.List;

public interface ResultsListener {
    boolean isDone();

    /**
     * @param results to deliver to listener
     */
    void deliver(List<ResultItem> results);
}
