/*
 * Coroutine body that logs a message together with a checked flag, sending the text to Timber at
 * info level and to the crash reporter, then hands any throwable on to LogHelper. invoke creates a
 * fresh instance and runs it at once. The body has no suspension points and returns Unit.
 */
package app.settings;

import android.os.Bundle;

import app.analytics.CrashReporter;
import analytics.EmptyBundle;
import app.logging.LogHelper;
import app.tracking.JsonHolder;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LogCheckedErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final boolean $checked;
  public final String $message;
  public final Throwable $throwable;

  public LogCheckedErrorCoroutine(String message, Throwable throwable, Continuation continuation, boolean checked) {
    super(2, continuation);
    this.$message = message;
    this.$throwable = throwable;
    this.$checked = checked;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Throwable throwable = this.$throwable;
    boolean checked = this.$checked;
    LogCheckedErrorCoroutine logCheckedErrorCoroutine = new LogCheckedErrorCoroutine(this.$message, throwable, continuation, checked);
    return logCheckedErrorCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LogCheckedErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String str;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown before any logging happens.
    kotlin.ResultKt.throwOnFailure(obj);
    CrashReporter crashReporter = CrashReporter.getInstance();
    EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
    Bundle bundle = new Bundle();
    // String.valueOf yields "true" or "false" and never null, so the check always passes and the
    // bundle carries exactly one isChecked entry.
    String checkedString = String.valueOf(this.$checked);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedString, "value");
    bundle.putString("isChecked", checkedString);
    StringBuilder builder = new StringBuilder();
    // The builder, message, separator and bundle go to appendMessage. Only a positive return adds
    // the bundle as Gson JSON; otherwise an empty string is appended.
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
    // The info line and crash log are written first; a non-null throwable is then passed to
    // logThrowable along with the Timber forest.
    if (this.$throwable != null) {
      Throwable throwable = this.$throwable;
      LogHelper.logThrowable(forest, throwable, throwable);
    }
    return kotlin.Unit.INSTANCE;
  }
}
