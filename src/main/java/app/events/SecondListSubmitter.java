/*
 * Receives each emitted value as the first argument of invoke and forwards it to the owner's item
 * adapter. create stores that value in items on a fresh instance, and invokeSuspend casts it to a
 * List and submits it. The run never suspends and returns Unit.
 */
package app.events;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.logging2.ItemListAdapter;
import kotlin.ResultKt;

// Submits each emitted list to the owner's item adapter, if it exists.
public final class SecondListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Assigned only in create; anything other than a List makes the cast in invokeSuspend throw
    * ClassCastException.
    */
   public Object items;
   public final ListViewModel owner;

   public SecondListSubmitter(ListViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object items, Continuation completion) {
      SecondListSubmitter submitter = new SecondListSubmitter(this.owner, completion);
      submitter.items = items;
      return submitter;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SecondListSubmitter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List list = (List)this.items;
      // Looked up on the owner at each run, so while itemAdapter is null the incoming list is
      // discarded, not buffered.
      ItemListAdapter adapter = this.owner.itemAdapter;
      if(adapter != null) {
         adapter.submitList(list);
      }

      return Unit.INSTANCE;
   }
}
