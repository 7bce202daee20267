/*
 * Dismisses the dialog whose button was clicked, whichever button it was.
 */
package app.lifecycle;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
