/*
 * Writes the name of the captured ColorItem under "btnTextColor" into a Bundle and combines it
 * with the event name into one log line. The line is logged to Timber at info level and to the
 * crash reporter, in that order. invoke calls create, which ignores its value argument and copies
 * the event name, error and color item, then runs invokeSuspend once. That run never suspends and
 * returns Unit. A non-null captured error follows the line through LogHelper.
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
import app.logging2.ColorItem;
import json.JsonHolder;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event carrying the chosen color's name as "btnTextColor".
public final class BtnTextColorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorItem colorState;
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BtnTextColorReporter(this.eventName, this.error, completion, this.colorState);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BtnTextColorReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // Evaluated when invokeSuspend runs; a null colorState throws NullPointerException and
      // nothing is logged. A color named "Green" yields btnTextColor=Green.
      String value = this.colorState.getName();
      bundle.putString("btnTextColor", value);

      StringBuilder builder = new StringBuilder();
      String json;
      // If appendParams returns zero or less, no JSON is produced and the message is the builder's
      // text alone.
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

   public BtnTextColorReporter(String eventName, Throwable error, Continuation completion, ColorItem colorState) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.colorState = colorState;
   }
}
