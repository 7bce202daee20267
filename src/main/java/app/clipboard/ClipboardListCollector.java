/*
 * Handles each clipboard list collected for the keyboard. create stores the emitted list in items,
 * and invokeSuspend toggles the empty placeholder and hands the list to the adapter. It finishes
 * without suspending, so invoke runs it directly and returns Unit.
 */
package app.clipboard;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardClipboardBinding;

import kotlin.jvm.functions.Function2;

public final class ClipboardListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list for this run, set by create; invokeSuspend casts it back to List.
     */
    public Object items;
    public final ClipboardKeyboard keyboard;

    public ClipboardListCollector(ClipboardKeyboard clipboardKeyboard, Continuation continuation) {
        super(2, continuation);
        this.keyboard = clipboardKeyboard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClipboardListCollector clipboardListCollector = new ClipboardListCollector(this.keyboard, continuation);
        clipboardListCollector.items = obj;
        return clipboardListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClipboardListCollector clipboardListCollector = (ClipboardListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clipboardListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) items;
        // An empty list shows emptyView (VISIBLE, 0) and any other list hides it (GONE, 8). A null
        // binding skips the toggle.
        if (list.isEmpty()) {
            KeyboardClipboardBinding binding = (KeyboardClipboardBinding) keyboard.getBinding();
            if (binding != null) {
                view = binding.emptyView;
            } else {
                view = null;
            }
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            KeyboardClipboardBinding binding2 = (KeyboardClipboardBinding) keyboard.getBinding();
            if (binding2 != null) {
                view = binding2.emptyView;
            } else {
                view = null;
            }
            if (view != null) {
                view.setVisibility(8);
            }
        }
        // With no adapter the list is not submitted, although the placeholder has already been
        // updated above.
        ClipboardAdapter adapter = keyboard.getAdapter();
        if (adapter != null) {
            AsyncListDiffer differ = adapter.differ;
            if (differ != null) {
                // toList makes a new list every time. AsyncListDiffer ignores a submit of the
                // instance it already holds, and a private copy keeps later changes to the source
                // from disturbing a diff in progress.
                differ.submitList(CollectionsKt.toList((Collection) list));
            }
        }
        return Unit.INSTANCE;
    }
}
