/*
 * LiveData that follows other LiveData sources and passes each source's changes to an observer
 * registered for that source. Each source is stored in sources with a Source wrapper. onActive
 * makes every wrapper observe its source with observeForever, and onInactive removes them all. The
 * two a methods add and remove sources, and a source added while there are active observers starts
 * observing at once.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    public SafeIterableMap<LiveData<?>, Source<?>> sources = new SafeIterableMap<>();

    private static class Source<V> implements Observer<V> {
        public final Observer<? super V> mObserver;
        public final LiveData<V> mSource;
        /**
         * Records the mSource.b() value seen at the last forwarded change; starting at -1 means
         * the first callback is forwarded unless b() also returns -1.
         */
        public int mVersion = -1;

        public Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.mSource = liveData;
            this.mObserver = observer;
        }

        public void plug() {
            this.mSource.observeForever(this);
        }

        public void unplug() {
            this.mSource.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            // Forwards only when mSource.b() differs from the recorded value, so repeated
            // callbacks with an unchanged b() are dropped.
            if (this.mVersion != this.mSource.b()) {
                this.mVersion = this.mSource.b();
                this.mObserver.onChanged(v);
            }
        }
    }

    @Override
    public void onActive() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            ((Source) it.next().getValue()).plug();
        }
    }

    @Override
    public void onInactive() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            ((Source) it.next().getValue()).unplug();
        }
    }

    /**
     * Re-adding a source with the same observer does nothing. Adding it with a different observer
     * throws. A new source is plugged at once only when hasActiveObservers() is true; otherwise it is plugged by
     * onActive().
     */
    public <S> void a(LiveData<S> liveData, Observer<? super S> observer) {
        Source source = new Source(liveData, observer);
        Source existing = this.sources.putIfAbsent(liveData, source);
        // Observers are compared by reference, so an equal but distinct observer object still
        // triggers the exception below.
        if (existing == null || existing.mObserver == observer) {
            if (existing == null && hasActiveObservers()) {
                source.plug();
                return;
            }
            return;
        }
        throw new IllegalArgumentException("This source was already added with the different observer");
    }

    /**
     * Removing a LiveData that was never added does nothing; otherwise its wrapper is taken out of
     * sources and stops observing.
     */
    public <S> void a(LiveData<S> liveData) {
        Source<?> remove = this.sources.remove(liveData);
        if (remove != null) {
            remove.unplug();
        }
    }
}
