/*
 * Default uncaught-exception handler that records a crash and then lets the previous handler run.
 * install registers it only when the current default is not already a CrashHandler, and the
 * constructor captures that earlier default. On a crash it gets an ID from CrashReporter and
 * writes the DebugInfoReport text to a file named after that ID in the crash directory. It then
 * passes the crash on to the earlier handler, even when saving failed.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  public final DebugInfoReport crashContext;
  public final Context context;
  public final Thread.UncaughtExceptionHandler defaultHandler;

  public final void saveCrashFile(String crashId) throws IOException {
    File crashPath = CrashFileStorage.INSTANCE.getCrashDirectory(this.context);
    // The file is named "<id>.txt", and the report is built at crash time, so it reflects the
    // state at that moment.
    File crashFile = new File(crashPath, crashId + ".txt");
    TextFiles.write(crashFile, this.crashContext.buildReport());
  }

  @Override
  public void uncaughtException(Thread thread, Throwable error) {
    Preconditions2.checkNotNullParameter(thread, "thread");
    Preconditions2.checkNotNullParameter(error, "");

    try {
      UUID crashId = CrashReporter.saveCrash(thread, error, ThrowableUtils.describe(error), null);
      // A null ID means no report file is written, but the crash is still passed on below.
      if (crashId != null) {
        String id = crashId.toString();
        Preconditions2.checkNotNullExpression(id, "uuid.toString()");
        this.saveCrashFile(id);
      }
    } catch (Exception e) {
      // Catching here keeps a failure while saving from skipping the call to the earlier handler.
      DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error while saving crash files", (Throwable) e);
    }

    // Without this call, the handler that was default before install would never see the crash.
    Thread.UncaughtExceptionHandler handler = this.defaultHandler;
    if (handler != null) {
      handler.uncaughtException(thread, error);
    }

  }

  public CrashHandler(DebugInfoReport crashContext, Context context) {
    Preconditions2.checkNotNullParameter(crashContext, "crashContext");
    Preconditions2.checkNotNullParameter(context, "context");
    this.crashContext = crashContext;
    this.context = context;
    // Captured when constructed, so the handler chained to is whichever one was default at install
    // time.
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
  }

  public static final void install(DebugInfoReport crashContext, Context context) {
    Companion.install(crashContext, context);
  }

  public static final class Companion {

    public Companion() {
    }

    public final void install(DebugInfoReport crashContext, Context context) {
      Preconditions2.checkNotNullParameter(crashContext, "crashContext");
      Preconditions2.checkNotNullParameter(context, "context");
      // This check keeps a second install from wrapping one CrashHandler in another, which would
      // save each crash twice.
      if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(crashContext, context));
      }

    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
