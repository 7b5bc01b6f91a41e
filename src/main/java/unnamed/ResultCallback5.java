/*
 * Accepts a result, or processes a ResultSource together with a ResultSink.
 */
package unnamed;

public interface ResultCallback5<T> {

    void accept(T result);

    void process(ResultSource<T> result, ResultSink resultCallback);
}
