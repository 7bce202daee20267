/*
 * Takes the name of the item wrapped by the captured ItemComponentLocal and logs it under
 * "keyName". The event name and a one-entry Bundle are joined into a line that goes to Timber at
 * info level and then to the crash reporter. invoke builds a new instance through create, copying
 * the event name, error and effect item while ignoring the value argument, then runs invokeSuspend
 * once without suspending. Any captured error is logged after the line.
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
import app.keyboard.item.ItemComponentLocal;
import json.JsonHolder;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlin.ResultKt;

// Logs an event carrying the item's name as "keyName".
public final class EffectKeyReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ItemComponentLocal effectItem;
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EffectKeyReporter(this.eventName, this.error, completion, this.effectItem);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((EffectKeyReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // Two chained reads, getItem then getName; a null effectItem or a null item throws
      // NullPointerException before the Bundle is logged.
      String name = this.effectItem.getItem().getName();
      // The parameter key is "keyName" here, the same key KeyNameReporter uses, so both events
      // share one parameter name.
      bundle.putString("keyName", name);

      StringBuilder builder = new StringBuilder();
      String json;
      // A positive return from appendParams adds the Bundle's JSON; otherwise the message ends
      // with an empty string.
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

   public EffectKeyReporter(String eventName, Throwable error, Continuation completion, ItemComponentLocal effectItem) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.effectItem = effectItem;
   }
}
