/*
 * Clears the dialog stored in HakiDebugger, setting it to null whenever the dialog this listener
 * watches is dismissed.
 */
package app.talralix;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        HakiDebugger.INSTANCE.setDialog(null);
    }
}
