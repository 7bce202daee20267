/*
 * Reads the current text of the captured search field's text view and logs it under "searchValue".
 * The event name and a one-entry Bundle become one line, written to Timber at info level and then
 * to the crash reporter. invoke makes a fresh instance through create, copying the event name,
 * error and search field while ignoring the value argument, then runs invokeSuspend once without
 * suspending. A captured error is logged after the line.
 */
package app.events;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.analytics.CrashReporter;
import app.logging2.LogHelper;
import json.JsonHolder;
import com.google.firebase.Firebase;
import search.SearchFieldHolder;
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event carrying the search field's text as "searchValue".
public final class SearchTextReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String eventName;
   public final Throwable error;
   public final SearchFieldHolder searchField;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SearchTextReporter(this.eventName, this.error, completion, this.searchField);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SearchTextReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // String.valueOf turns a null text into the four-character string "null" rather than
      // throwing, so an empty or missing text still produces an event. The text is taken when the
      // coroutine runs, not when it was created.
      bundle.putString("searchValue", String.valueOf(this.searchField.textView.getText()));

      StringBuilder builder = new StringBuilder();
      String json;
      // Bundle JSON is appended only when appendParams returns above zero.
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

   public SearchTextReporter(String eventName, Throwable error, Continuation completion, SearchFieldHolder searchField) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.searchField = searchField;
   }
}
