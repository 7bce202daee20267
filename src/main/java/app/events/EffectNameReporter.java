/*
 * Logs the name of the item inside the captured ItemComponentLocal under the "effectName"
 * parameter. It builds a Bundle with that single entry, joins it with the event name into one
 * line, and sends the line to Timber at info level and to the crash reporter's log. invoke calls
 * create, which drops the value argument and copies the event name, error and effect item into a
 * fresh instance, then runs invokeSuspend once. That run never suspends and returns Unit.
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

// Logs an event carrying the item's name as "effectName".
public final class EffectNameReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ItemComponentLocal effectItem;
   public final String eventName;
   public final Throwable error;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EffectNameReporter(this.eventName, this.error, completion, this.effectItem);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((EffectNameReporter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrashReporter crashReporter = CrashReporter.getInstance();
      Firebase reporter = Firebase.INSTANCE;
      Bundle bundle = new Bundle();
      // Read through getItem and getName at run time; either step on a null reference throws
      // NullPointerException and stops the logging.
      String name = this.effectItem.getItem().getName();
      bundle.putString("effectName", name);

      StringBuilder builder = new StringBuilder();
      String json;
      // The Bundle's JSON is appended only when appendParams returns more than zero.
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
      // A captured error is logged after the message line, so the message always comes first in
      // the Timber output.
      Throwable error = this.error;
      if(error != null) {
         LogHelper.logThrowable(forest, error, error);
      }

      return Unit.INSTANCE;
   }

   public EffectNameReporter(String eventName, Throwable error, Continuation completion, ItemComponentLocal effectItem) {
      super(2, completion);
      this.eventName = eventName;
      this.error = error;
      this.effectItem = effectItem;
   }
}
