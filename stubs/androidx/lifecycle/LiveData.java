// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core): holds a value and hands each new one
// to its active observers. The bundled code calls b() by its short name.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private int activeCount;
    private int version = -1;
    private Object data = NOT_SET;
    private final Object postLock = new Object();
    private Object pendingData = NOT_SET;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // An observer already added is ignored here whatever its owner; the library throws
        // IllegalArgumentException when the same observer comes with a different owner.
        if (observers.containsKey(observer)) {
            return;
        }
        BoundObserver wrapper = new BoundObserver(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        // This also ignores an observer already bound to an owner, where the library throws
        // IllegalArgumentException.
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed != null) {
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            if (wrapper.isAttachedTo(owner)) {
                removeObserver(wrapper.observer);
            }
        }
    }

    /**
     * No main-thread check here; the library's setValue throws IllegalStateException when called
     * off the main thread.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            if (observers.get(wrapper.observer) == wrapper) {
                wrapper.considerNotify();
            }
        }
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (postLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Object next;
                synchronized (postLock) {
                    next = pendingData;
                    pendingData = NOT_SET;
                }
                @SuppressWarnings("unchecked") T typed = (T) next;
                setValue(typed);
            });
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    /** The number of values set so far, less one; -1 while none is. */
    public int b() {
        return version;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private class ObserverWrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detach() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) {
                onActive();
            } else if (!active && activeCount == 0) {
                onInactive();
            }
            if (active) {
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!active || lastVersion >= version || data == NOT_SET) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }

    private class BoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;

        BoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        boolean isAttachedTo(LifecycleOwner other) {
            return owner == other;
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
