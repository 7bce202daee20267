/*
 * Stores a fixed marker under "btnTextColor" in a one-entry Bundle, showing that the button text
 * color came from the picker. It builds a line from the event name and that Bundle and logs it to
 * Timber at info level and to the crash reporter. invoke makes a fresh instance through create,
 * carrying only the event name and error, then runs invokeSuspend once. That run does not suspend
 * and returns Unit. A captured error is logged last.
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
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event recording that the button text color came from the color picker.
public final class BtnTextColorPickerReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BtnTextColorPickerReporter(this.eventName, this.error, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BtnTextColorPickerReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result, so the event is skipped when the coroutine was resumed
      // with an exception.
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // The same literal on every run; the actual color is not recorded here.
      bundle.putString("btnTextColor", "colorPicker");

      StringBuilder builder = new StringBuilder();
      String json;
      // Only a positive result from appendParams adds the Bundle's JSON after the builder's text.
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

   public BtnTextColorPickerReporter(String eventName, Throwable error, Continuation completion) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
   }
}
