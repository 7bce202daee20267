/*
 * Holds the paused state of a statement's executeUnsafe call. Resuming it saves the result, sets
 * the label's top bit to mark a resume and calls executeUnsafe on the owning statement again with
 * itself.
 */
package app.http.pipeline;

import io.ktor.client.statement.HttpStatement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final HttpStatement owner;
    public int label;
    public Object result;
    public StateContinuation(HttpStatement responsePipeline, Continuation continuation) {
        super(continuation);
        this.owner = responsePipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeUnsafe(this);
    }
}
