/*
 * Logs the captured key's name under "keyName". It builds a one-entry Bundle, joins it with the
 * event name into a line, and writes the line to Timber at info level and then to the crash
 * reporter's log. invoke calls create, which ignores its value argument and copies the event name,
 * error and key into a fresh instance, then runs invokeSuspend once. That run does not suspend and
 * returns Unit. A non-null captured error is logged after the line.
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
import keys.KeyType;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event carrying the key's name as "keyName".
public final class KeyNameReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String eventName;
   public final Throwable error;
   public final KeyType key;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new KeyNameReporter(this.eventName, this.error, completion, this.key);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((KeyNameReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // A null key throws NullPointerException here, before the Bundle is built or anything is
      // logged.
      String value = this.key.name();
      bundle.putString("keyName", value);

      StringBuilder builder = new StringBuilder();
      String json;
      // Only a positive return from appendParams adds the Bundle's JSON to the message; otherwise
      // the builder's text stands alone.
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

   public KeyNameReporter(String eventName, Throwable error, Continuation completion, KeyType key) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.key = key;
   }
}
