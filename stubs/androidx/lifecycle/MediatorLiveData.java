// Stand-in for androidx.lifecycle.MediatorLiveData (lifecycle-livedata): a MutableLiveData that listens to
// other LiveData while it has active observers itself.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> sources = new LinkedHashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<S> entry = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null) {
            if (existing.observer != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        sources.put(source, entry);
        if (hasActiveObservers()) {
            entry.plug();
        }
    }

    public <S> void removeSource(LiveData<S> source) {
        Source<?> entry = sources.remove(source);
        if (entry != null) {
            entry.unplug();
        }
    }

    @Override
    protected void onActive() {
        for (Source<?> entry : sources.values()) {
            entry.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> entry : sources.values()) {
            entry.unplug();
        }
    }

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = -1;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V value) {
            if (version != liveData.b()) {
                version = liveData.b();
                observer.onChanged(value);
            }
        }
    }
}
