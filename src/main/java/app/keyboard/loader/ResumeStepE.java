/*
 * Continuation for loadTrendingGifs: keeps the resumed value and calls loadTrendingGifs again,
 * passing itself, to continue the suspended call.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStepE extends ContinuationImpl {
	public Object result;
	public int state;
	public final ResourceRepository owner;

	public ResumeStepE(ResourceRepository repository, Continuation continuation) {
		super(continuation);
		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object resumeResult) {
		this.result = resumeResult;
		// Under Kotlin's suspend convention, the sign bit of state tells the callee this is a
		// resumption.
		this.state |= Integer.MIN_VALUE;
		return this.owner.loadTrendingGifs(0, this);
	}
}
