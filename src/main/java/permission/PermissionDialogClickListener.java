package permission;

import android.content.DialogInterface;

import functions.CancelCallback;

import kit.Checks;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final CancelCallback callback;

    public PermissionDialogClickListener(int i, CancelCallback cancelCallback) {
        this.kind = i;
        this.callback = cancelCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentKind = this.kind;
        CancelCallback cancelCallback = this.callback;
        // Both paths dismiss the dialog first and then run the callback; kind only changes the
        // name the callback is checked under.
        switch (currentKind) {
            case 0:
                Checks.checkParameter(cancelCallback, "$onAllow");
                dialogInterface.dismiss();
                cancelCallback.invoke();
                return;
            default:
                Checks.checkParameter(cancelCallback, "$onDenied");
                dialogInterface.dismiss();
                cancelCallback.invoke();
                return;
        }
    }
}
