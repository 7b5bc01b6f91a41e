package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Number of instance fields of the `Throwable` class, or -1 if they can't be counted.
 */
private val throwableFieldCount: Int = countInstanceFieldsSafely(Throwable::class.java, -1)

/**
 * Cache of copiers according to the exception class.
 */
private val cacheLock = ReentrantReadWriteLock()
/**
 * Keys are held weakly. A class that can't be copied is cached as { null }, so later calls return
 * null without reflection.
 */
private val copierCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

/**
 * Returns a copy of the exception of the same type, or null if no copy can be created.
 */
fun <E : Throwable> copyException(exception: E): E? {
    @Suppress("UNCHECKED_CAST")
    if (exception is ThrowableSupplier<*>) {
        // Suppliers produce their own copy, and any failure in takeError gives null.
        return runCatching { (exception as ThrowableSupplier<E>).takeError() }.getOrNull()
    }
    val lock = cacheLock.readLock()
    lock.lock()
    val copier = try {
        copierCache[exception.javaClass]
    } finally {
        lock.unlock()
    }
    @Suppress("UNCHECKED_CAST")
    if (copier != null) return copier(exception) as? E
    // Exception classes whose instance field count differs from Throwable's are never copied
    val selectedCopier =
        if (throwableFieldCount != countInstanceFieldsSafely(exception.javaClass, 0)) {
            val readLock = cacheLock.readLock()
            // A ReentrantReadWriteLock read hold can't be upgraded to a write lock. This thread's
            // read holds are released first, or writeLock.lock() would block forever.
            val heldReadLocks = if (cacheLock.writeHoldCount == 0) cacheLock.readHoldCount else 0
            for (i in 0 until heldReadLocks) {
                readLock.unlock()
            }
            val writeLock = cacheLock.writeLock()
            writeLock.lock()
            try {
                copierCache[exception.javaClass] = { null }
                return null
            } finally {
                // Read holds are taken again before the write lock is released, which downgrades
                // the lock and keeps the caller's hold count.
                for (i in 0 until heldReadLocks) {
                    readLock.lock()
                }
                writeLock.unlock() // unlock write, still hold read
            }
        } else {
            // The first constructor in comparator order that yields a copier wins
            var copierFound: ((Throwable) -> Throwable?)? = null
            for (constructor in exception.javaClass.constructors.sortedWith(ConstructorComparator())) {
                copierFound = createCopier(constructor)
                if (copierFound != null) break
            }
            copierFound
        }

    val lock1 = cacheLock.readLock()
    val heldReadLocks = if (cacheLock.writeHoldCount == 0) cacheLock.readHoldCount else 0
    for (i in 0 until heldReadLocks) {
        lock1.unlock()
    }
    val lock2 = cacheLock.writeLock()
    lock2.lock()
    try {
        // A class with no usable constructor is cached as { null }, so the constructor search runs
        // once per class.
        copierCache[exception.javaClass] = selectedCopier ?: { null }
    } finally {
        for (i in 0 until heldReadLocks) {
            lock1.lock()
        }
        lock2.unlock() // unlock write, still hold read
    }

    @Suppress("UNCHECKED_CAST")
    return selectedCopier?.invoke(exception) as? E
}

/**
 * Counts the instance fields of the class and its superclasses, or returns the default value if that fails.
 */
fun countInstanceFieldsSafely(type: Class<*>, defaultValue: Int): Int {
    ClassChecks.check(type)
    return try {
        countInstanceFields(type)
    } catch (e: Throwable) {
        defaultValue
    }
}

/**
 * Supported shapes are (), (Throwable), (String) and (String, Throwable). The original becomes the
 * cause, and any failure in construction or initCause gives null.
 */
private fun createCopier(constructor: Constructor<*>): ((Throwable) -> Throwable?)? {
    val parameters = constructor.parameterTypes
    when (parameters.size) {
        0 -> return { e ->
            runCatching { (constructor.newInstance() as Throwable).also { it.initCause(e) } }.getOrNull()
        }
        1 -> return when (parameters[0]) {
            Throwable::class.java -> return { e ->
                runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
            }
            String::class.java -> return { e ->
                runCatching {
                    (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) }
                }.getOrNull()
            }
            else -> return null
        }
        2 -> {
            return when {
                parameters[0] == String::class.java && parameters[1] == Throwable::class.java -> {
                    ({ e ->
                        runCatching { constructor.newInstance(e.message, e) as Throwable }.getOrNull()
                    })
                }
                else -> null
            }
        }
    }
    return null
}

/**
 * Counts the non-static fields declared in the class and all of its superclasses.
 */
tailrec fun countInstanceFields(type: Class<*>, currentCount: Int = 0): Int {
    val fieldCount = type.declaredFields.filterNot { field ->
        Modifier.isStatic(field.modifiers) // count only non-static fields
    }.count()
    val nextType = type.superclass
    return if (nextType == null) {
        // last type has been reached
        currentCount + fieldCount
    } else {
        countInstanceFields(nextType, currentCount + fieldCount)
    }
}
