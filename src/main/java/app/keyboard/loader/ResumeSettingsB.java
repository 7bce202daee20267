/*
 * Resumes a suspended searchGiphy call by keeping the value it resumes with and re-entering
 * searchGiphy with itself as the continuation.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeSettingsB extends ContinuationImpl {
	public Object result;
	public int state;
	public final MediaApiClient owner;

	public ResumeSettingsB(MediaApiClient mediaApiClient, Continuation continuation) {
		super(continuation);
		this.owner = mediaApiClient;
	}

	@Override
	public final Object invokeSuspend(Object resumeResult) {
		this.result = resumeResult;
		// Setting the sign bit of state marks this entry as a resumption under Kotlin's suspend
		// convention.
		this.state |= Integer.MIN_VALUE;
		return owner.searchGiphy(null, 0, null, null, 0, null, this);
	}
}
