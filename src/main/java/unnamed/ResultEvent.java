/*
 * Immutable record of a finished load: its ResultData or its failure, plus message, code, source
 * object, tag, and start and finish times in milliseconds. All fields are reference types that may
 * be null and are stored as given.
 */
package unnamed;

/**
 * The outcome of a load: its ResultData, or the error that stopped it.
 */
public class ResultEvent {

    public final ResultData result;
    public final Throwable error;
    public final String message;
    public final Integer code;
    public final Object source;
    public final String tag;
    public final Long startedAtMillis;
    public final Long finishedAtMillis;

    public ResultEvent(ResultData result, Throwable error, String message, Integer code, Object source, String tag,
            Long startedAtMillis, Long finishedAtMillis) {
        this.result = result;
        this.error = error;
        this.message = message;
        this.code = code;
        this.source = source;
        this.tag = tag;
        this.startedAtMillis = startedAtMillis;
        this.finishedAtMillis = finishedAtMillis;
    }
}
