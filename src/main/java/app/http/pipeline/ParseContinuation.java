/*
 * Holds the paused state of a statement's execute call. Resuming it saves the result, sets the top
 * bit of the label to mark a resume and calls execute again on the owning statement with itself.
 * The first and second fields are public slots that sit alongside the result.
 */
package app.http.pipeline;

import io.ktor.client.statement.HttpStatement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final HttpStatement owner;
    public Object result;
    public Object first;
    public Object second;
    public int label;

    public ParseContinuation(HttpStatement responsePipeline, Continuation continuation) {
        super(continuation);
        this.owner = responsePipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
