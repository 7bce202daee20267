/*
 * Copies the name of the captured ColorItem into a Bundle under "borderNonTextColor" and joins the
 * event name and that Bundle into one line. The line goes to Timber at info level and then to the
 * crash reporter's log. invoke first calls create, which ignores its value argument and copies the
 * event name, error and color item into a new instance, then runs invokeSuspend once without
 * suspending. A non-null captured error is passed to LogHelper after the line is written.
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

// Logs an event carrying the chosen color's name as "borderNonTextColor".
public final class BorderColorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorItem colorState;
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BorderColorReporter(this.eventName, this.error, completion, this.colorState);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BorderColorReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // The name is read when invokeSuspend runs; a null colorState throws NullPointerException
      // here, before anything is logged. With a color named "Red" the Bundle holds
      // borderNonTextColor=Red.
      String value = this.colorState.getName();
      bundle.putString("borderNonTextColor", value);

      StringBuilder builder = new StringBuilder();
      String json;
      // A result of zero or less from appendParams skips serialisation, leaving the message as
      // just the builder's text.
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

   public BorderColorReporter(String eventName, Throwable error, Continuation completion, ColorItem colorState) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.colorState = colorState;
   }
}
