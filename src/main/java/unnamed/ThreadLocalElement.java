/*
 * Coroutine context element with two thread hooks. Whatever updateThreadContext returns is the S
 * that restoreThreadContext later takes as was, so a caller keeps that value to hand back. The
 * nested helper class gives the standard element methods bodies that take the element as an
 * explicit $this.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ThreadLocalElement<S> extends CoroutineContext.Element {
	S updateThreadContext(CoroutineContext was);

	void restoreThreadContext(CoroutineContext context, S was);

	/**
	 * Default bodies for the element methods. Each delegates to CoroutineContext.Element.DefaultImpls with the element itself as
	 * receiver.
	 */
	final class ThreadLocalElementDefaults {
		public static <S, R> R fold(ThreadLocalElement<S> $this, R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
			Intrinsics.checkNotNullParameter(operation, "operation");
			// For a single element, fold applies operation once, as operation(r, $this).
			return CoroutineContext.Element.DefaultImpls.fold($this, r, operation);
		}

		public static <S, E extends CoroutineContext.Element> E get(ThreadLocalElement<S> $this, CoroutineContext.Key<E> key) {
			Intrinsics.checkNotNullParameter(key, "key");
			return CoroutineContext.Element.DefaultImpls.get($this, key);
		}

		public static <S> CoroutineContext plus(ThreadLocalElement<S> $this, CoroutineContext context) {
			Intrinsics.checkNotNullParameter(context, "context");
			return CoroutineContext.Element.DefaultImpls.plus($this, context);
		}

		public static <S> CoroutineContext minusKey(ThreadLocalElement<S> $this, CoroutineContext.Key<?> checker) {
			// The null-check message names the parameter key although it is called checker here;
			// the result is the empty context when the key matches and $this otherwise.
			Intrinsics.checkNotNullParameter(checker, "key");
			return CoroutineContext.Element.DefaultImpls.minusKey($this, checker);
		}
	}
}
