/*
 * Logs the name of the captured ColorItem under "btnNonTextColor" as one line built from the event
 * name and a Bundle. The line goes first to Timber at info level, then to the crash reporter's
 * log. invoke calls create, which drops its value argument and copies the event name, error and
 * color item into a new instance. It then runs invokeSuspend once, which finishes without
 * suspending and returns Unit. A non-null error is logged through LogHelper after the line.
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

// Logs an event carrying the chosen color's name as "btnNonTextColor".
public final class BtnNonTextColorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorItem colorState;
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BtnNonTextColorReporter(this.eventName, this.error, completion, this.colorState);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BtnNonTextColorReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // Read at run time from colorState; a null colorState throws NullPointerException before any
      // logging. A color named "Blue" gives btnNonTextColor=Blue in the Bundle.
      String value = this.colorState.getName();
      bundle.putString("btnNonTextColor", value);

      StringBuilder builder = new StringBuilder();
      String json;
      // When appendParams returns zero or less, the Bundle is not serialised and the message is
      // only the builder's content.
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

   public BtnNonTextColorReporter(String eventName, Throwable error, Continuation completion, ColorItem colorState) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.colorState = colorState;
   }
}
