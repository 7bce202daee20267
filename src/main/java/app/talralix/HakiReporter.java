/*
 * Reports a problem by showing the message in a long Toast and wrapping it in a HakiException with
 * framed, trimIndent-formatted text. It logs that exception through Timber and throws it only when
 * JsonHolder.throwOnReport is set.
 */
package app.talralix;

import android.widget.Toast;

import dev.norletor.haki.exception.HakiException;

import timber.log.Timber;

import app.json.JsonHolder;

import kotlin.text.StringsKt;

public abstract class HakiReporter {
    public static boolean enabled;

    public static void report(String str) {
        try {
            JsonHolder instance = JsonHolder.instance;
            Toast.makeText(app.core.JsonHolder.INSTANCE.context(), str, 1).show();
            HakiException hakiException = new HakiException(StringsKt.trimIndent("\n                \ud83d\udc1e\n                Haki\n                --\n                " + str + "\n                --\n            "));
            Timber.Forest.e(hakiException);
            if (JsonHolder.throwOnReport.get()) {
                throw hakiException;
            }
        } catch (Throwable th) {
            // Any throwable, including the HakiException above, leaves unchanged through
            // rethrowUnchecked, so callers see the original exception type.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
