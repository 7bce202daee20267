/*
 * Continuation for loadComponentsByName. Next to value and state, it has two list fields and a
 * string field for the callee to keep across a suspension.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ResumeStepG extends ContinuationImpl {
	public Object value;
	public int state;
	public final ResourceRepository owner;
	public ArrayList first;
	public ArrayList second;
	public String text;

	public ResumeStepG(ResourceRepository repository, Continuation continuation) {
		super(continuation);
		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		this.value = o;
		// The sign bit of state flags a resumption under Kotlin's suspend convention.
		this.state |= Integer.MIN_VALUE;
		return owner.loadComponentsByName(null, this);
	}

}
