/*
 * Coroutine body that logs a plain message, with no extra keys, to Timber at info level and to the
 * crash reporter, then passes any throwable to LogHelper. invoke creates a fresh instance through
 * create and runs it directly. There are no suspension points, and the result is Unit.
 */
package app.settings;

import android.os.Bundle;

import app.analytics.CrashReporter;
import analytics.EmptyBundle;
import app.logging.LogHelper;
import app.tracking.JsonHolder;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LogErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final String $message;
  public final Throwable $throwable;

  public LogErrorCoroutine(String message, Throwable throwable, Continuation continuation) {
    super(2, continuation);
    this.$message = message;
    this.$throwable = throwable;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Throwable throwable = this.$throwable;
    LogErrorCoroutine logErrorCoroutine = new LogErrorCoroutine(this.$message, throwable, continuation);
    return logErrorCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LogErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String str;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when resumed with a failed result.
    kotlin.ResultKt.throwOnFailure(obj);
    CrashReporter crashReporter = CrashReporter.getInstance();
    EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
    // Nothing is put into this bundle, so appendMessage always sees it empty.
    Bundle bundle = new Bundle();
    StringBuilder builder = new StringBuilder();
    // JSON of the bundle is appended only on a positive return from appendMessage.
    if (LogHelper.appendMessage(builder, this.$message, ' ', bundle) > 0) {
      JsonHolder jsonHolder = JsonHolder.INSTANCE;
      str = JsonHolder.GSON.toJson(bundle);
    } else {
      str = "";
    }
    String text = builder.append(str).toString();
    Timber.Forest forest = Timber.Forest;
    forest.i(text);
    crashReporter.log(text);
    // The throwable is reported only after the text has been logged.
    if (this.$throwable != null) {
      Throwable throwable = this.$throwable;
      LogHelper.logThrowable(forest, throwable, throwable);
    }
    return kotlin.Unit.INSTANCE;
  }
}
