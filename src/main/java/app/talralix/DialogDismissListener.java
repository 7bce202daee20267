package app.talralix;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import app.text.DialogReference;

import java.lang.ref.WeakReference;

/**
 * When the debug dialog is dismissed, the debugger stops holding it.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        HakiDebugger hakiDebugger = HakiDebugger.instance;
        hakiDebugger.getClass();
        KProperty kProperty = HakiDebugger.delegates[0];
        DialogReference dialogReference = HakiDebugger.dialogRef;
        dialogReference.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // Replacing the reference with an empty WeakReference means the dismissed dialog is no
        // longer reachable through dialogRef.
        dialogReference.ref = new WeakReference(null);
    }
}
