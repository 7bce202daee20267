/*
 * Continuation for fetchGiphyTrending: stores the value it is resumed with, then calls
 * fetchGiphyTrending again, passing itself as the continuation.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeSettingsC extends ContinuationImpl {
	public Object result;
	public int state;
	public final MediaApiClient owner;

	public ResumeSettingsC(MediaApiClient mediaApiClient, Continuation continuation) {
		super(continuation);
		this.owner = mediaApiClient;
	}

	@Override
	public final Object invokeSuspend(Object resumeResult) {
		this.result = resumeResult;
		// Under Kotlin's suspend convention, the sign bit of state tells the callee this call is a
		// resumption.
		this.state |= Integer.MIN_VALUE;
		return owner.fetchGiphyTrending(0, 0, null, null, null, this);
	}
}
