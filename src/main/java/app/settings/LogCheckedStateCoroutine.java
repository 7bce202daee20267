package app.settings;

import android.os.Bundle;

import app.analytics.CrashReporter;
import app.events.EmptyBundle;
import app.logging.LogHelper;
import app.tracking.JsonHolder;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

/**
 * Coroutine body that logs a message plus an "isChecked" field to Timber and the crash reporter,
 * then any throwable.
 */
public final class LogCheckedStateCoroutine extends ph.j_2 implements vh.c {
  public final boolean $checked;
  public final String $message;
  public final Throwable $throwable;

  public LogCheckedStateCoroutine(String message, Throwable throwable, Continuation continuation, boolean checked) {
    super(2, continuation);
    this.$message = message;
    this.$throwable = throwable;
    this.$checked = checked;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Throwable throwable = this.$throwable;
    boolean checked = this.$checked;
    LogCheckedStateCoroutine logCheckedStateCoroutine = new LogCheckedStateCoroutine(this.$message, throwable, continuation, checked);
    return logCheckedStateCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LogCheckedStateCoroutine) create((lk.e0_2) obj, (Continuation) obj2)).invokeSuspend(kh.y_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String str;
    oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
    ja.h.y0(obj);
    CrashReporter crashReporter = CrashReporter.getInstance();
    EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
    Bundle bundle = new Bundle();
    String checkedString = String.valueOf(this.$checked);
    jb.d0_2.l(checkedString, "value");
    // The flag is written as the string "true" or "false".
    bundle.putString("isChecked", checkedString);
    StringBuilder builder = new StringBuilder();
    // The bundle is serialized and appended only if appendMessage reports a positive count.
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
    // Skipped when no throwable was captured.
    if (this.$throwable != null) {
      Throwable throwable = this.$throwable;
      LogHelper.logThrowable(forest, throwable, throwable);
    }
    return kh.y_2.a;
  }
}
