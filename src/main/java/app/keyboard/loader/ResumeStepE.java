package app.keyboard.loader;

import coroutine.ContinuationFrame;

import kotlin.coroutines.Continuation;

public final class ResumeStepE extends ContinuationFrame {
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
		this.state |= Integer.MIN_VALUE;
		return this.owner.loadTrendingGifs(0, this);
	}
}
