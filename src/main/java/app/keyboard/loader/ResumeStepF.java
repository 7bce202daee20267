/*
 * Continuation for loadKeyComponents. Besides the resumed value and state, it has two list fields,
 * items and extra, for the callee to hold lists across a suspension.
 */
package app.keyboard.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ResumeStepF extends ContinuationImpl {
	public ArrayList items;
	public ArrayList extra;
	public Object value;
	public int state;
	public final ResourceRepository owner;

	public ResumeStepF(ResourceRepository repository, Continuation continuation) {
		super(continuation);
		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(Object resumeValue) {
		this.value = resumeValue;
		// Setting the sign bit of state marks the re-entry as a resumption.
		this.state |= Integer.MIN_VALUE;
		return owner.loadKeyComponents(this);
	}

}
