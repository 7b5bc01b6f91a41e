/*
 * Source contract exposing a Poster, which posts the value held in a raw AtomicReference together
 * with a notify flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of results, posted through its poster.
 */
public interface ResultSource<T> {
    Poster getPoster();

    /** Posts the result a reference holds; notify says whether listeners are told. */
    interface Poster {
        void post(AtomicReference reference, boolean notify);
    }
}
