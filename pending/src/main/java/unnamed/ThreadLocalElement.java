package unnamed;

/**
 * The value returned by updateThreadContext is the one to pass back as "was" to
 * restoreThreadContext.
 */
public interface ThreadLocalElement<S> extends sec.b {
	S updateThreadContext(sec was);

	void restoreThreadContext(sec context, S was);

	/**
	 * Default bodies for the element methods. Each delegates to sec.b.a with the element itself as
	 * receiver.
	 */
	final class ThreadLocalElementDefaults {
		public static <S, R> R fold(ThreadLocalElement<S> $this, R r, Mec<? super R, ? super sec.b, ? extends R> operation) {
			Wec.c(operation, "operation");
			return sec.b.a.a($this, r, operation);
		}

		public static <S, E extends sec.b> E get(ThreadLocalElement<S> $this, sec.c<E> key) {
			Wec.c(key, "key");
			return sec.b.a.a($this, key);
		}

		public static <S> sec plus(ThreadLocalElement<S> $this, sec context) {
			Wec.c(context, "context");
			return sec.b.a.a($this, context);
		}

		public static <S> sec minusKey(ThreadLocalElement<S> $this, sec.c<?> checker) {
			Wec.c(checker, "key");
			return sec.b.a.b($this, checker);
		}
	}
}
