/*
 * Continuation for filterByCategory: keeps the resumed value, and its count field can hold an int
 * for the callee across a suspension.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStepH extends ContinuationImpl {
	public Object value;
	public int state;
	public final ResourceRepository owner;
	public int count;

	public ResumeStepH(ResourceRepository repository, Continuation continuation) {
		super(continuation);
		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object resumeResult) {
		this.value = resumeResult;
		// Under Kotlin's suspend convention, the sign bit of state marks a resumption, so progress
		// is restored from this object.
		this.state |= Integer.MIN_VALUE;
		return owner.filterByCategory(0, this);
	}
}
