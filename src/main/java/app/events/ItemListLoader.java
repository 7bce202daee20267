/*
 * Fetches the item list from ListSource and hands it to the owner's itemListLoader. invoke makes a
 * fresh instance through create, then runs invokeSuspend once, which finishes without suspending
 * and returns Unit.
 */
package app.events;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import source.ListSource;
import kotlin.ResultKt;

// Loads the item list and hands it to the owner's loader.
public final class ItemListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ListViewModel owner;

   public ItemListLoader(ListViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; only the owner is carried into the new instance.
      return new ItemListLoader(this.owner, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ItemListLoader)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The list is fetched on every run and passed on unchanged, so each invocation submits a new
      // fetch.
      ArrayList items = ListSource.getItems();
      this.owner.itemListLoader.submit(items);
      return Unit.INSTANCE;
   }
}
