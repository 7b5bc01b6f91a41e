/*
 * Calls the delegate's zza() at most once and then returns the cached value. It uses
 * double-checked locking on the volatile initialized flag. value is written before initialized is
 * set to true, so a thread that sees true also sees the value.
 */
package unnamed;

/**
 * 第一次调用zza()时通过delegate取得值并缓存，之后直接返回缓存的值
 */
public final class MemoizingSupplier<T> implements mEa<T> {
    /**
     * 提供需要被缓存的数据的创建
     */
    public volatile mEa<T> delegate;
    /**
     * 是否初始化
     */
    public volatile boolean initialized;
    /**
     * 缓存的值
     */
    public T value;

    public MemoizingSupplier(mEa<T> delegate) {
        NullChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final T zza() {
        // Lock-free fast path once the value is cached.
        if (!this.initialized) {
            synchronized (this) {
                // Checked again under the lock, so threads racing on the first call compute the
                // value only once.
                if (!this.initialized) {
                    // 通过delegate来创建对象
                    T t = this.delegate.zza();
                    this.value = t;
                    this.initialized = true;
                    // Dropping the delegate frees it, and toString uses the null delegate as its
                    // sign that a value is cached.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Before the first call the text shows the delegate, and afterwards the cached value, for
        // example Suppliers.memoize(<supplier that returned 5>).
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            // 25 is the length of "<supplier that returned " (24) plus ">" (1).
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 25);
            stringBuilder.append("<supplier that returned ");
            stringBuilder.append(valueOf);
            stringBuilder.append(">");
            obj = stringBuilder.toString();
        }
        String valueOf2 = String.valueOf(obj);
        // 19 is the length of "Suppliers.memoize(" (18) plus ")" (1).
        StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(valueOf2).length() + 19);
        stringBuilder2.append("Suppliers.memoize(");
        stringBuilder2.append(valueOf2);
        stringBuilder2.append(")");
        return stringBuilder2.toString();
    }
}
