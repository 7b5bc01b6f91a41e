/*
 * Dependency-injection factory that turns a Context provider into a LifecycleCallback through
 * ApplicationModule. get fetches the context on each call and passes it to the static provide,
 * which runs the result through Preconditions2.checkNotNull with the message below before
 * returning it.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Factory<LifecycleCallback> {
  public final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LifecycleCallback get() {
    return provide(this.contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static LifecycleCallback provide(Context context) {
    LifecycleCallback lifecycleCallback = ApplicationModule.provideLifecycleCallback(context);
    Preconditions2.checkNotNull(lifecycleCallback, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleCallback;
  }
}
