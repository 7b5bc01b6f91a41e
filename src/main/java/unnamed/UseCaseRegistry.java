/*
 * Collects use-case result handlers keyed by each use case's tag, then hands them to a new
 * executor bound to a lifecycle owner. registerHandler and putHandler store handlers directly,
 * while registerFunction goes through the interface's default implementation.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.usecase.executor.thinr.ThinrUseCaseExecutor;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public final class UseCaseRegistry implements UseCaseExecutor.Builder {
   public final Context context;
   /**
    * Keyed by LogTags.tagOf of the use case, so a second handler with the same tag replaces the
    * first.
    */
   public final HashMap<String, ResultCallback<?>> handlers;

   public UseCaseRegistry(Context context) {
      Preconditions2.checkNotNullParameter(context, "context");
      this.context = context;
      this.handlers = new HashMap();
   }

   @Override
   public UseCaseExecutor.Builder registerHandler(Converter useCase, ResultCallback handler) {
      return this.putHandler(useCase, handler);
   }

   @Override
   public <P, R> UseCaseExecutor.Builder registerFunction(Converter<P, R> useCase, Function1<? super R, Unit> handlerFun) {
      Preconditions2.checkNotNullParameter(useCase, "useCase");
      Preconditions2.checkNotNullParameter(handlerFun, "handlerFun");
      // Returns this builder whatever the default implementation returns, so chained calls stay on
      // this registry.
      UseCaseExecutor.Builder.DefaultImpls.registerFunction(this, useCase, handlerFun);
      return this;
   }

   public <P, R> UseCaseRegistry putHandler(Converter<P, R> useCase, ResultCallback<R> handler) {
      Preconditions2.checkNotNullParameter(useCase, "useCase");
      Preconditions2.checkNotNullParameter(handler, "handler");
      this.handlers.put(LogTags.tagOf(useCase), handler);
      return this;
   }

   @Override
   public UseCaseExecutor createExecutor(LifecycleOwner lifecycleOwner) {
      Preconditions2.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      // A null lifecycleOwner is rejected before any executor is built.
      return new ThinrUseCaseExecutor(this.context, this.handlers, lifecycleOwner);
   }
}
