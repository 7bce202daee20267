/*
 * Logs the captured TextView's current text under "searchValue" as one line built from the event
 * name and a one-entry Bundle. The line goes to Timber at info level and to the crash reporter, in
 * that order. invoke calls create, which drops its value argument and copies the event name, error
 * and view into a new instance, then runs invokeSuspend once. That run never suspends and returns
 * Unit. A non-null error is logged through LogHelper afterwards.
 */
package app.events;

import android.os.Bundle;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.analytics.CrashReporter;
import app.logging2.LogHelper;
import json.JsonHolder;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event carrying the text of the search view as "searchValue".
public final class SearchValueReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String eventName;
   public final Throwable error;
   public final TextView view;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SearchValueReporter(this.eventName, this.error, completion, this.view);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SearchValueReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // The text is read when invokeSuspend runs, so it reflects the view at that moment; an empty
      // field logs an empty string. Calling toString directly throws NullPointerException if
      // getText returns null.
      String value = this.view.getText().toString();
      bundle.putString("searchValue", value);

      StringBuilder builder = new StringBuilder();
      String json;
      // When appendParams returns zero or less, no JSON is appended and the message is only the
      // builder's text.
      if(LogHelper.appendParams(builder, this.eventName, ' ', bundle) > 0) {
         JsonHolder holder = JsonHolder.INSTANCE;
         json = JsonHolder.json.toJson(bundle);
      } else {
         json = "";
      }

      String message = builder.append(json).toString();
      Timber.Forest forest = Timber.Forest;
      forest.i(message);
      crashReporter.log(message);
      Throwable error = this.error;
      if(error != null) {
         LogHelper.logThrowable(forest, error, error);
      }

      return Unit.INSTANCE;
   }

   public SearchValueReporter(String eventName, Throwable error, Continuation completion, TextView view) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.view = view;
   }
}
