/*
 * Continuation for fetchPexelsPhotos: keeps the resumed value and re-enters fetchPexelsPhotos with
 * itself so the call can continue.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeSettingsD extends ContinuationImpl {
	public Object result;
	public int state;
	public final MediaApiClient owner;

	public ResumeSettingsD(MediaApiClient mediaApiClient, Continuation continuation) {
		super(continuation);
		this.owner = mediaApiClient;
	}

	@Override
	public final Object invokeSuspend(Object resumeResult) {
		this.result = resumeResult;
		// The sign bit of state flags a resumption, so the callee reads its progress from this
		// object.
		this.state |= Integer.MIN_VALUE;
		return owner.fetchPexelsPhotos(0, 0, null, null, null, this);
	}
}
