/*
 * A dialog button listener that dismisses the dialog and then runs one stored action.
 */
package permission;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The null-check message for kind 0 names the allow action and for any other value names the
     * denied action, but both paths dismiss the dialog and invoke the callback in the same way.
     */
    public final int kind;
    public final Function0 callback;

    public PermissionDialogClickListener(int i, Function0 cancelCallback) {
        this.kind = i;
        this.callback = cancelCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentKind = this.kind;
        Function0 cancelCallback = this.callback;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(cancelCallback, "$onAllow");
                // The dialog is dismissed before the action runs, so it closes even if the action
                // throws.
                dialogInterface.dismiss();
                cancelCallback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(cancelCallback, "$onDenied");
                dialogInterface.dismiss();
                cancelCallback.invoke();
                return;
        }
    }
}
