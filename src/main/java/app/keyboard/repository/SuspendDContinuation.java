/*
 * Continuation for KeyboardRepository.searchGiphyForCategory: invokeSuspend saves the outcome in
 * result, then calls that method again with this object.
 */
package app.keyboard.repository;

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendDContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  /**
   * state, category and repository are public slots this class never writes; they live as long as
   * this continuation across resumptions.
   */
  public int state;
  public KeyboardCategory category;
  public KeyboardRepository repository;
  public final KeyboardRepository owner;
  public SuspendDContinuation(KeyboardRepository stickerPacks, Continuation continuation)
  {
    super(continuation);
    owner = stickerPacks;
  }
  
  @Override
  public final Object invokeSuspend(Object outcome)
  {
    result = outcome;
    // Sets the sign bit of label, marking a resumed call.
    label |= 0x80000000;
    return owner.searchGiphyForCategory(0, null, this);
  }
}
