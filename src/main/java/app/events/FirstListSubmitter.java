/*
 * Receives each emitted value as the first argument of invoke and passes it to the owner's search
 * result adapter. create stores that value in items on a fresh instance, and invokeSuspend casts
 * it to a List. That run never suspends and returns Unit.
 */
package app.events;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import adapters.SearchResultAdapter;
import kotlin.ResultKt;

// Submits each emitted list to the owner's search result adapter, if it exists.
public final class FirstListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; a value that is not a List makes the cast in invokeSuspend throw
    * ClassCastException.
    */
   public Object items;
   public final ListViewModel owner;

   public FirstListSubmitter(ListViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object items, Continuation completion) {
      FirstListSubmitter submitter = new FirstListSubmitter(this.owner, completion);
      submitter.items = items;
      return submitter;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FirstListSubmitter)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List list = (List)this.items;
      // The adapter is read from the owner on every run, so a list arriving while it is null is
      // dropped, not kept for later.
      SearchResultAdapter adapter = this.owner.searchResultAdapter;
      if(adapter != null) {
         adapter.submitList(list);
      }

      return Unit.INSTANCE;
   }
}
