/*
 * Continuation for KeyboardRepository.getItemsByCategory: invokeSuspend saves the outcome in
 * result, then calls that method again with this object.
 */
package app.keyboard.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendJContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final KeyboardRepository owner;
  public SuspendJContinuation(KeyboardRepository stickerPacks, Continuation continuation)
  {
    super(continuation);
    owner = stickerPacks;
  }
  
  @Override
  public final Object invokeSuspend(Object outcome)
  {
    result = outcome;
    // Sets the sign bit of label, the Kotlin convention marking a resumed call.
    label |= 0x80000000;
    return owner.getItemsByCategory(0, this);
  }
}
