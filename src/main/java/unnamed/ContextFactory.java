/*
 * Supplies LocaleProvider instances for dependency injection: get pulls a Context from the held
 * provider and builds a new LocaleProvider with it, so each call returns a fresh instance.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory
    implements Factory<LocaleProvider> {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleProvider get() {
    return create(contextProvider.get());
  }

  public static ContextFactory create(
      Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static LocaleProvider create(Context context) {
    return new LocaleProvider(context);
  }
}
