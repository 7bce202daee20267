/*
 * Coroutine body that hands one keyboard model to the view model's repository to be applied. The
 * view model and the model are captured at construction and copied into each new instance that
 * create makes. invoke builds that instance and runs the body straight through with no suspension
 * point.
 */
package themedetail;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailViewModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDetailViewModel viewModel;
    public final KeyboardModel keyboardModel;

    /**
     * Arity 2 matches Function2: the launcher passes a coroutine scope and the continuation.
     */
    public ApplyKeyboardCoroutine(ThemeDetailViewModel viewModel, KeyboardModel keyboardModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.keyboardModel = keyboardModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured view model and model are carried over.
        return new ApplyKeyboardCoroutine(this.viewModel, this.keyboardModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyKeyboardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is applied in that
        // case.
        ResultKt.throwOnFailure(result);
        
        // Runs synchronously on whatever dispatcher launched this block, and the result is Unit
        // whatever applyKeyboard does.
        this.viewModel.keyboardRepository.applyKeyboard(this.keyboardModel);
        
        return Unit.INSTANCE;
    }
}
