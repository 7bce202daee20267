/*
 * Holds the paused state of a text-decoding call. When resumed, it stores the result, sets the
 * label's top bit and calls bodyAsText again with itself, so that call can carry on from where it
 * stopped.
 */
package app.http.pipeline;

import io.ktor.client.statement.HttpResponseKt;

import java.nio.charset.CharsetDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CharsetDecoder decoder;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resume rather than a first entry, and the low bits
        // still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return HttpResponseKt.bodyAsText(null, null, this);
    }
}
