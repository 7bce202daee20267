/*
 * Runs a widget's suspending click handler as a coroutine state machine. invoke makes a fresh copy
 * bound to the given continuation and starts it; invokeSuspend calls the handler and returns the
 * suspension marker if the handler suspends. On resume it only rethrows a failure, then ends with
 * Unit. Every copy shares the widget.
 */
package widgettasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import widgets.WidgetController;

/**
 * Coroutine body that runs the widget's click work, suspending while that work suspends.
 */
public final class WidgetClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetController widget;
    /**
     * 0 before the handler is called and 1 after; any other value throws.
     */
    public int label;

    public WidgetClickTask(WidgetController widget, Continuation continuation) {
        super(2, continuation);
        this.widget = widget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetClickTask(this.widget, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A fresh copy starts with label 0, so each start calls the handler again; p0 is ignored.
        return ((WidgetClickTask) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so a resume after suspension enters case 1 instead of
                // calling the handler a second time.
                this.label = 1;
                if (this.widget.getOnWidgetClick().invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // After a suspension, result carries the handler's outcome, and a failure is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
