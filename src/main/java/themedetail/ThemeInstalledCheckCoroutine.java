/*
 * Computes a Boolean that is true when the view model's current keyboard appears in the
 * repository's installed list or in its full keyboard list. The view model is captured at
 * construction and copied by create, and the scope argument is ignored. The body runs without
 * suspending.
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

public final class ThemeInstalledCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDetailViewModel viewModel;

    public ThemeInstalledCheckCoroutine(ThemeDetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeInstalledCheckCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeInstalledCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        ThemeDetailViewModel vm = this.viewModel;
        // The full list is read only when the installed list lacks the keyboard. The current value
        // is read at run time, so a keyboard changed after launch is the one checked.
        return Boolean.valueOf(
            CollectionsKt.contains(vm.keyboardRepository.getInstalledKeyboards(), vm.currentKeyboard.getValue()) ||
            CollectionsKt.contains(vm.keyboardRepository.getKeyboards(), vm.currentKeyboard.getValue())
        );
    }
}
