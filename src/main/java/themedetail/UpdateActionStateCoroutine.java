/*
 * Refreshes the view model's installed flag from the repository's installed keyboards by testing
 * whether the current keyboard is among them. Only the installed list counts here, not the full
 * keyboard list. The view model is captured at construction and copied by create, and the body
 * runs without suspending and returns Unit.
 */
package themedetail;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateActionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDetailViewModel viewModel;

    public UpdateActionStateCoroutine(ThemeDetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateActionStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateActionStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the flag is touched.
        ResultKt.throwOnFailure(result);
        
        // The current keyboard is read when the body runs, not when it is launched, so the flag
        // matches the latest selection.
        ThemeDetailViewModel vm = this.viewModel;
        // Marks whether the current keyboard is among the installed ones
        vm.isInstalled.setValue(CollectionsKt.contains(vm.keyboardRepository.getInstalledKeyboards(), vm.currentKeyboard.getValue()));
        
        return Unit.INSTANCE;
    }
}
