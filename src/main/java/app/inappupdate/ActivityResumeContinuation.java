/*
 * Resumes a suspended update step of SuccessUpdateActivity. It stores the delivered result, marks
 * its state and re-enters SuccessUpdateActivity.continueUpdate with itself as the continuation.
 */
package app.inappupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dev.norletor.haki.in_app_update.SuccessUpdateActivity;

import kotlin.coroutines.Continuation;

final
public
class ActivityResumeContinuation extends ContinuationImpl {
	public final SuccessUpdateActivity activity;
	public SuccessUpdateActivity successActivity;
	public int savedValue;
	/**
	 * Stored here because invokeSuspend passes only this object, not the result, on to
	 * continueUpdate.
	 */
	public Object result;
	public int state;

	public ActivityResumeContinuation(final SuccessUpdateActivity activity, final Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public Object invokeSuspend(final Object result) {
		this.result = result;
		// flag the label so the suspend function knows it is being resumed
		this.state |= Integer.MIN_VALUE;
		return SuccessUpdateActivity.continueUpdate(this.activity, 0, this);
	}
}
