/*
 * Runs the install referrer fetch as a suspend body. create and invoke each make a fresh copy
 * bound to the caller's continuation, and invokeSuspend advances by label. The first pass sets
 * label to 1 before it can suspend, so a later resume enters case 1, which only rethrows a
 * failure. Both paths end in Unit, and the referrer answer is not returned.
 */
package app.lifecycle;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Coroutine body of the install referrer fetch: connects to the referrer service and waits until
 * InstallReferrerListener has handled the answer and resumed it.
 */
public final class ZipCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Application application;
    private int label;

    public ZipCoroutine(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZipCoroutine(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ZipCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The cancellable continuation wraps this coroutine's intercepted continuation, so
                // the listener's resume is dispatched back through the coroutine's dispatcher;
                // initCancellability links it to the caller's job.
                CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                continuation.initCancellability();
                InstallReferrerClient client = InstallReferrerClient.newBuilder(this.application).build();
                client.startConnection(new InstallReferrerListener(client, continuation));
                Object result = continuation.getResult();
                // getResult gives the suspended marker while the listener has not resumed; if it
                // already resumed inside startConnection, the body falls through to Unit at once.
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
