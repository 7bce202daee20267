/*
 * Coroutine body that builds one log line from a message and an app name, sends it to Timber at
 * info level and to the crash reporter, and also reports an optional throwable. invoke makes a
 * fresh instance through create and runs invokeSuspend at once. The body never suspends and
 * returns Unit.
 */
package app.settings;

import android.os.Bundle;

import app.analytics.CrashReporter;
import analytics.EmptyBundle;
import app.tracking.JsonHolder;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LogAppCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final String $appName;
  public final String $message;
  public final Throwable $throwable;

  public LogAppCoroutine(String message, Throwable throwable, Continuation continuation, String appName) {
    super(2, continuation);
    this.$message = message;
    this.$throwable = throwable;
    this.$appName = appName;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Throwable throwable = this.$throwable;
    String appName = this.$appName;
    LogAppCoroutine logAppCoroutine = new LogAppCoroutine(this.$message, throwable, continuation, appName);
    return logAppCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LogAppCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String str;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failed result.
    kotlin.ResultKt.throwOnFailure(obj);
    CrashReporter crashReporter = CrashReporter.getInstance();
    EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
    Bundle bundle = new Bundle();
    String appName = this.$appName;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "value");
    bundle.putString("app", appName);
    StringBuilder builder = new StringBuilder();
    builder.append(this.$message);
    builder.append(' ');
    // The bundle holds the app key put just above, so its size is 1 and the JSON branch is always
    // taken. The text is the message, a space, then the bundle as Gson JSON.
    if (bundle.size() > 0) {
      JsonHolder jsonHolder = JsonHolder.INSTANCE;
      str = JsonHolder.GSON.toJson(bundle);
    } else {
      str = "";
    }
    builder.append(str);
    String text = builder.toString();
    Timber.Forest forest = Timber.Forest;
    forest.i(text);
    crashReporter.log(text);
    // With a null throwable only the text is logged; otherwise it also goes to Timber at error
    // level and to the crash reporter as a recorded exception.
    if (this.$throwable != null) {
      forest.e(this.$throwable);
      CrashReporter.getInstance().recordException(this.$throwable);
    }
    return kotlin.Unit.INSTANCE;
  }
}
